package stream

/** Told when the streams of a registry change. */
fun interface StreamListener {
    fun onStreamsChanged(streams: Collection<StreamKey>)
}
