/*
 * Maps an SslCertificate call index to the getter it runs on the certificate in the first
 * argument.
 */
package webviewapi

/** Routes SslCertificate call [index] to [api]. */
class SslCertificateHandler(@JvmField val api: SslCertificateApi, index: Int) : cameraapi.ApiHandler(index) {
    override fun call(args: List<Any?>): () -> Any? {
        // A null first argument throws at once.
        val self = args[0]!!
        return when (index) {
            0 -> { -> api.getIssuedBy(self) }
            1 -> { -> api.getIssuedTo(self) }
            // Indexes 2 and 3 give the validity bounds. Index 4, or any index not listed, returns
            // the X.509 certificate.
            2 -> { -> api.getValidNotAfterMsSinceEpoch(self) }
            3 -> { -> api.getValidNotBeforeMsSinceEpoch(self) }
            else -> { -> api.getX509Certificate(self) }
        }
    }
}
