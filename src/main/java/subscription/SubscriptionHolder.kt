package subscription

import registry.Key
import registry.Registration
import registry.Subscriptions

/** Queues values for subscription keys and flushes them to the registered listeners for [subscriber]. */
class SubscriptionHolder<T>(@JvmField val subscriptions: Subscriptions) {
    @JvmField var subscriber: T? = null
    @JvmField var pendingKeys: HashSet<Key>? = null
    @JvmField val queued = LinkedHashMap<Key, MutableList<Any?>>()

    fun post(key: Key, value: Any?) {
        queued.getOrPut(key) { ArrayList() }.add(value)
    }

    /** Moves the queued values into their registrations; values for unregistered keys stay queued. */
    fun prepare() {
        synchronized(subscriptions.lock) {
            val iterator = queued.entries.iterator()
            while (iterator.hasNext()) {
                val (key, values) = iterator.next()
                val registration: Registration = subscriptions.entries[key] ?: continue
                registration.pending.addAll(values)
                iterator.remove()
            }
        }
    }
}
