// Stand-ins for the transport library's upload scheduling config: per priority a delay, a ceiling and flags.
package scheduling

enum class ScheduleFlag { NETWORK_UNMETERED, DEVICE_IDLE, DEVICE_CHARGING }

class ScheduleConfig(val clock: Any?, val values: Map<Any?, Any?>)
