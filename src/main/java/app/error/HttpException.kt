package app.error

/** A failed API answer: the HTTP status, or the meta code of an answer that is not 200. */
class HttpException(val code: Int, message: String?) : RuntimeException("HTTP $code $message")
