// Stand-in for the Flutter engine: holds both ends of its binary messenger (the host's, handed to plugins, and the Dart side's) and the plugins attached to it.
package host

import android.content.Context
import messaging.BinaryMessenger
import java.nio.ByteBuffer

class EngineHost(@JvmField val context: Context) {
    /** A plugin of the engine; it sets up its channels when attached. */
    fun interface Plugin {
        fun onAttachedToEngine(engine: EngineHost)
    }

    /**
     * One end of the engine's channels: a message sent on a channel name goes to the handler that the other end set for
     * that name, and its reply comes back to the sender. An end not paired with another delivers to its own handlers.
     */
    class Messenger : messaging.MessageTransport {
        private val handlers = HashMap<String, BinaryMessenger.BinaryMessageHandler>()
        internal var peer = this

        val channels: Set<String> get() = synchronized(handlers) { HashSet(handlers.keys) }

        override fun send(channel: String, message: ByteBuffer?, callback: BinaryMessenger.BinaryReply?) {
            val handler = synchronized(peer.handlers) { peer.handlers[channel] }
            if (handler == null) {
                callback?.reply(null)
                return
            }
            var replied = false
            handler.onMessage(message?.duplicate()) { reply ->
                check(!replied) { "Reply already submitted" }
                replied = true
                callback?.reply(reply)
            }
        }

        override fun setMessageHandler(channel: String, handler: BinaryMessenger.BinaryMessageHandler?) {
            synchronized(handlers) { if (handler == null) handlers.remove(channel) else handlers[channel] = handler }
        }
    }

    /** The host's end, handed to plugins. */
    @JvmField val messenger = Messenger()
    /** The Dart side's end, paired with [messenger]. */
    @JvmField val dartMessenger = Messenger().also { it.peer = messenger; messenger.peer = it }
    @JvmField val plugins = ArrayList<Plugin>()

    fun addPlugin(plugin: Plugin) {
        plugins.add(plugin)
        plugin.onAttachedToEngine(this)
    }

    override fun toString(): String = "EngineHost@" + Integer.toHexString(System.identityHashCode(this))
}
