// Stand-ins for a library's failure hook: the handler decides what a handled exception turns into.
package app.failure

open class HandledException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)

interface FailureHandler {
    fun handle(exception: HandledException): Any?
}
