// Stand-in for an ad SDK's preloader: its tasks, a map per pool type keyed by task key.
package preload

class Preloader {
    val tasksByType: MutableMap<Any?, Any?> = HashMap()
}
