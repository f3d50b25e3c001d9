// Stand-in for the token refresher's network failure.
package auth

class NetworkFailureException(message: String? = null) : Exception(message)
