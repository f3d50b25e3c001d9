// Stand-in for the transport library's event priority, as PriorityMapping maps it to and from ints.
package app.scheduling;

public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
