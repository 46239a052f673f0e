package encoder

/** A runnable that delivers one encoder event to a dispatcher; kind 1 reports the start. */
class CallbackRunnable(private val dispatcher: EncoderCallbackDispatcher?, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 1) dispatcher!!.onStart()
    }
}
