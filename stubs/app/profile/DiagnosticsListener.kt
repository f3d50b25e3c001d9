// Stand-in for the profile installer's diagnostics callback as MediaHelper implements it.
package app.profile

interface DiagnosticsListener {
    fun onDiagnostic()

    fun onResultReceived(code: Int, data: Any?)
}
