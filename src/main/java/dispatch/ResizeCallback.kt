package dispatch

/** Told the new size once a platform view has been resized. */
fun interface ResizeCallback {
    fun run(width: Int, height: Int)
}
