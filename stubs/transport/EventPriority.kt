// Stand-in for the transport library's event priorities: the same enum as PriorityMapping's app.scheduling.Priority.
package transport

typealias EventPriority = app.scheduling.Priority
