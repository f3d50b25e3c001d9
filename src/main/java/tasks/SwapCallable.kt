package tasks

/** A background task whose execute() runs it off the main thread and emits its result. */
typealias SwapCallable = base.SwapCallable
