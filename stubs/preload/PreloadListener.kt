// Stand-in for an ad SDK's preload listener: told when a task has run.
package preload

interface PreloadListener {
    fun afterExecute(task: PreloadTask)
}
