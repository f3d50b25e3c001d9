// Stand-in for Kotlin reflection's internal error (a kotlin-reflect internal) that app.ui.nav.SwitchLambda kind 5 throws.
package errors

class ReflectionError(message: String, kind: Int) : Error(message)
