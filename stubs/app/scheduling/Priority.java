// Stand-in for the transport library's event priority, as PriorityMapping maps it to and from ints and the
// upload scheduling config (CacheHelper, as transport.EventPriority) keys its values.
package app.scheduling;

public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
