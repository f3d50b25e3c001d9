// Stand-in for the builder of the transport library's scheduling config.
package config

class ScheduleConfigBuilder(val kind: Int) {
    var values: Any? = HashMap<Any?, Any?>()
    var clock: Any? = null
}
