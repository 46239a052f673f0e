/*
 * Binds a scope, encoding and transformer so that each send transforms a message and hands it to
 * the host as one event.
 */
package delivery

import encoding.EncodingName
import runtime.TransportHost
import runtime.TransportScope
import support.PayloadTransformer

/** Sends messages to one destination, encoded by [transformer]. */
class TransportBundle(
    @JvmField val scope: TransportScope,
    @JvmField val encoding: EncodingName,
    @JvmField val transformer: PayloadTransformer,
    @JvmField val host: TransportHost
) {
    fun send(message: Any?) {
        host.deliver(TransportHost.Event(scope, encoding, transformer.apply(message)))
    }
}
