package emoji

/** Told once when a piece of work is done. */
fun interface CompletionListener {
    fun onComplete()
}
