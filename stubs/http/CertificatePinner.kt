// Stand-ins for OkHttp's certificate pinner and TLS handshake (okhttp3's pinner keeps its chain cleaner internal and its
// handshake's peerCertificates() is hidden from Kotlin): app.ui.nav.SwitchLambda kinds 7 and 8 clean a peer chain.
package http

import java.security.cert.Certificate
import okhttp3.internal.tls.CertificateChainCleaner

typealias Address = okhttp3.Address

class CertificatePinner(val certificateChainCleaner: CertificateChainCleaner?)

class Handshake(private val peerCertificates: List<Certificate>) {
    fun peerCertificates(): List<Certificate> = peerCertificates
}
