// Stand-in for the transport library's event priorities.
package transport

enum class EventPriority { DEFAULT, VERY_LOW, HIGHEST }
