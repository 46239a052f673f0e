package channels

/** A method channel end; [handler] serves the calls that arrive on it. */
open class ChannelHandle {
    @JvmField var handler: registry.Handle? = null
}
