package cameraimpl

/** A source of surface updates: its registered listeners and those still waiting. */
abstract class SurfaceUpdateSource {
    @JvmField val registry = ListenerRegistry()
    @JvmField val pendingListeners: MutableList<Any?> = ArrayList()

    class ListenerRegistry {
        @JvmField val listeners: MutableList<Any?> = ArrayList()
    }
}

/** Tells listeners when the output surfaces change. */
class SurfaceUpdateController : SurfaceUpdateSource() {
    /** Registers a listener; it waits until the next update. */
    fun addListener(listener: Any?) {
        registry.listeners.add(listener)
        pendingListeners.add(listener)
    }
}
