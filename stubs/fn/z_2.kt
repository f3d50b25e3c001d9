// Stand-in for Kotlin's mapOf(vararg pairs) under its renamed name.
package fn

object z_2 {
    @JvmStatic
    fun Q0(pairs: Array<out Pair<*, *>>): Map<Any?, Any?> {
        val map = LinkedHashMap<Any?, Any?>()
        for (pair in pairs) map[pair.first] = pair.second
        return map
    }
}
