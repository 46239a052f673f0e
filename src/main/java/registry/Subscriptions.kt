package registry

/** Names a subscription. */
class Key(@JvmField val name: String) {
    override fun equals(other: Any?): Boolean = other is Key && other.name == name

    override fun hashCode(): Int = name.hashCode()

    override fun toString(): String = "Key($name)"
}

/** A subscription: its listener and the values queued for it. */
class Registration(@JvmField val key: Key, @JvmField val listener: (Any?) -> Any?) {
    @JvmField val pending = ArrayList<Any?>()
}

/** The subscriptions by key; [flush] hands a registration its queued values. */
class Subscriptions {
    @JvmField val lock = Any()
    @JvmField val entries = LinkedHashMap<Key, Registration>()

    fun flush(registration: Registration) {
        val values = ArrayList(registration.pending)
        registration.pending.clear()
        values.forEach { registration.listener(it) }
    }
}
