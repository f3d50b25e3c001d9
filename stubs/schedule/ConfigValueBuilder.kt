// Stand-in for the builder of one priority's scheduling value.
package schedule

class ConfigValueBuilder(val kind: Int) {
    var flags: Set<*>? = null
    var delta: Long = 0
    var maxAllowedDelay: Long = 0

    fun build(): ConfigValue = ConfigValue(delta, maxAllowedDelay, flags ?: emptySet<Any>())
}

/** One priority's scheduling value. */
data class ConfigValue(val delta: Long, val maxAllowedDelay: Long, val flags: Set<*>)
