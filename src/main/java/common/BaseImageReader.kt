/*
 * Queues camera images pushed by a producer, up to maxImages, for consumers to take. onImage
 * enqueues an image and, when a listener is registered, runs its callback through the listener's
 * executor. acquireNextImage takes the oldest image and acquireLatestImage the newest. All state
 * is guarded by the object's monitor, and after close, onImage throws IllegalStateException.
 */
package common

import android.view.Surface
import capture.CameraImage
import core.ImageReadyListener
import core.ImageSource
import java.util.ArrayDeque
import java.util.concurrent.Executor

/**
 * Image reader holding up to [maxImages] queued images; [onImage] queues one from the producer
 * and tells the listener on its executor.
 */
open class BaseImageReader(
    private val width: Int,
    private val height: Int,
    private val imageFormat: Int,
    private val maxImages: Int,
    private val surface: Surface? = null
) : ImageSource {
    private val queue = ArrayDeque<CameraImage>()
    private var listener: ImageReadyListener? = null
    private var executor: Executor? = null
    private var closed = false

    override fun getImageFormat(): Int = imageFormat

    override fun getWidth(): Int = width

    override fun getHeight(): Int = height

    override fun getMaxImages(): Int = maxImages

    override fun getSurface(): Surface? = surface

    @Synchronized
    fun onImage(image: CameraImage) {
        check(!closed) { "reader closed" }
        // When the queue is full, the incoming image is closed and dropped; with maxImages 2 and
        // two images queued, a third is closed.
        if (queue.size >= maxImages) {
            image.close()
            return
        }
        queue.add(image)
        val current = listener ?: return
        (executor ?: Executor { it.run() }).execute { current.onImageAvailable(this) }
    }

    @Synchronized
    override fun acquireNextImage(): CameraImage? = queue.poll()

    /** Returns the newest queued image and closes the older ones. */
    @Synchronized
    override fun acquireLatestImage(): CameraImage? {
        while (queue.size > 1) {
            // With three images queued, the two oldest are closed and the newest is returned; an
            // empty queue gives null.
            queue.poll()!!.close()
        }
        return queue.poll()
    }

    @Synchronized
    override fun setOnImageAvailableListener(listener: ImageReadyListener, executor: Executor) {
        this.listener = listener
        this.executor = executor
    }

    @Synchronized
    override fun clearOnImageAvailableListener() {
        listener = null
        executor = null
    }

    @Synchronized
    override fun close() {
        closed = true
        listener = null
        // Each queued image is closed, so the acquire calls return null afterwards.
        while (queue.isNotEmpty()) {
            queue.poll()!!.close()
        }
    }
}
