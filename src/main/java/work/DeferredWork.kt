package work

import java.util.concurrent.Future

/** Work scheduled for later; dispose() stops it, interrupting it once [cancelled]. */
class DeferredWork(@JvmField val future: Future<*>? = null) : Cancelable {
    @JvmField var cancelled = false
    @JvmField var disposed = false

    override fun dispose() {
        disposed = true
        future?.cancel(cancelled)
    }
}
