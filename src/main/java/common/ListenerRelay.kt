package common

import core.ImageReadyListener
import core.ImageSource

/** Relays a reader's image-available callback to [listener]; mode 3 reports [source] in place of the reader. */
class ListenerRelay(private val source: ImageSource, private val mode: Int, private val listener: ImageReadyListener) : ImageReadyListener {
    override fun onImageAvailable(source: ImageSource) {
        listener.onImageAvailable(if (mode == 3) this.source else source)
    }
}
