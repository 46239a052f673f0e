/*
 * Callback told when an image source has an image ready.
 */
package core

fun interface ImageReadyListener {
    fun onImageAvailable(source: ImageSource)
}
