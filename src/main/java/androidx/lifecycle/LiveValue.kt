package androidx.lifecycle

/** A value that observers follow; h adds an observer and sends it the current value. */
class LiveValue(@JvmField var value: Any?) {
    @JvmField val observers = ArrayList<d0_2>()

    fun h(observer: d0_2?) {
        requireNotNull(observer)
        require(observer !in observers) { "Observer already added" }
        observers.add(observer)
        observer.a(value)
    }

    fun set(value: Any?) {
        this.value = value
        for (observer in observers.toList()) observer.a(value)
    }
}
