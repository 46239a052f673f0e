package stream

/** Told when the streams of a registry change. */
interface StreamListener
