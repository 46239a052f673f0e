/*
 * Image-source contract: a fixed format, size, capacity and surface, image acquisition, and an
 * availability listener run on an executor.
 */
package core

import android.view.Surface
import capture.CameraImage
import java.util.concurrent.Executor

/** A source of camera images, like an image reader. */
interface ImageSource {
    fun getImageFormat(): Int

    fun getWidth(): Int

    fun getHeight(): Int

    fun getMaxImages(): Int

    fun getSurface(): Surface?

    fun acquireNextImage(): CameraImage?

    fun acquireLatestImage(): CameraImage?

    fun setOnImageAvailableListener(listener: ImageReadyListener, executor: Executor)

    fun clearOnImageAvailableListener()

    /**
     * In BaseImageReader, close also closes the queued images.
     */
    fun close()
}
