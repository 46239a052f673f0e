package shared

/** Told whether an event was handled. */
fun interface EventCallback {
    fun onHandled(handled: Boolean)
}
