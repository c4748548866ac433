package app.grades

import K.g1_2
import okhttp3.internal.connection.RealConnection
import java.security.cert.X509Certificate

/**
 * Deferred action whose body is chosen by [kind] and applied to [source].
 */
internal class CertificateThunk(
    private val kind: Int,
    private val source: Any
) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> (source as NorroVanModel).levels.terminale
        // Requires a completed handshake. A null handshake throws NullPointerException, and any
        // peer certificate that is not X.509 fails the cast.
        1 -> (source as RealConnection).handshake()!!.peerCertificates.map { it as X509Certificate }
        else -> {
            (source as g1_2).dismiss()
            true
        }
    }
}
