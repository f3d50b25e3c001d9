package coroutines

/**
 * A coroutine's job.
 */
typealias Job = kotlinx.coroutines.Job
