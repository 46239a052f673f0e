package core

import delivery.TransportBundle

/** Sends billing log messages through [transport]; nothing is sent while disabled or unset. */
class LogTransport {
    @JvmField
    var transport: TransportBundle? = null

    @JvmField
    var disabled: Boolean = false

    fun send(message: Any?) {
        if (disabled) {
            return
        }
        transport?.send(message)
    }
}
