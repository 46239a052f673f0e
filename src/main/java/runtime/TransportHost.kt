/*
 * Keeps one process-wide transport host that records delivered events in memory, in delivery
 * order. initialize must run before get, which throws otherwise; only the first call creates the
 * instance. Factories made from a backend carry its encodings and a scope named after it.
 */
package runtime

import android.content.Context
import destinations.Backends
import encoding.EncodingName

/** The process-wide event transport; it keeps the events delivered to it, newest last. */
class TransportHost private constructor(@JvmField val context: Context) {
    /** Makes transports for one destination. */
    class Factory(@JvmField val encodings: Set<EncodingName>, @JvmField val scope: TransportScope, @JvmField val host: TransportHost)

    /** One delivered event. */
    data class Event(val scope: TransportScope, val encoding: EncodingName, val payload: ByteArray)

    private val events = ArrayList<Event>()

    fun newFactory(backend: Backends): Factory = Factory(backend.encodings, TransportScope(backend.name), this)

    @Synchronized
    fun deliver(event: Event) {
        events.add(event)
    }

    /**
     * Returns a copy, so callers can iterate while deliveries continue.
     */
    @Synchronized
    fun delivered(): List<Event> = ArrayList(events)

    companion object {
        @Volatile
        private var instance: TransportHost? = null

        @JvmStatic
        fun initialize(context: Context) {
            if (instance == null) {
                synchronized(TransportHost::class.java) {
                    if (instance == null) {
                        // Falls back to the given context only when it has no application context.
                        instance = TransportHost(context.applicationContext ?: context)
                    }
                }
            }
        }

        @JvmStatic
        fun get(): TransportHost = instance ?: throw IllegalStateException("Not initialized!")
    }
}
