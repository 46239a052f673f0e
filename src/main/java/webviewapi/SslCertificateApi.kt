/*
 * Declares the host calls that read an SslCertificate's issuer, subject, validity bounds and X.509
 * form. Each call takes the certificate as its first argument.
 */
package webviewapi

import registry.ApiRegistrar

/** The host side of the SslCertificate channels. */
abstract class SslCertificateApi(@JvmField val registrar: ApiRegistrar?) {
    /**
     * Each getter returns null when the value is unavailable.
     */
    abstract fun getIssuedBy(pigeon_instance: Any): Any?

    abstract fun getIssuedTo(pigeon_instance: Any): Any?

    abstract fun getValidNotAfterMsSinceEpoch(pigeon_instance: Any): Long?

    abstract fun getValidNotBeforeMsSinceEpoch(pigeon_instance: Any): Long?

    abstract fun getX509Certificate(pigeon_instance: Any): Any?
}
