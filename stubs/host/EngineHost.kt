// Stand-in for the Flutter engine: holds the binary messenger it hands to plugins and the plugins attached to it.
package host

import android.content.Context
import messaging.BinaryMessenger
import java.nio.ByteBuffer

class EngineHost(@JvmField val context: Context) {
    /** A plugin of the engine; it sets up its channels when attached. */
    fun interface Plugin {
        fun onAttachedToEngine(engine: EngineHost)
    }

    /** Delivers a message sent on a channel name to the handler set for that name; its reply comes back to the sender. */
    class Messenger : messaging.MessageTransport {
        private val handlers = HashMap<String, BinaryMessenger.BinaryMessageHandler>()

        val channels: Set<String> get() = synchronized(handlers) { HashSet(handlers.keys) }

        override fun send(channel: String, message: ByteBuffer?, callback: BinaryMessenger.BinaryReply?) {
            val handler = synchronized(handlers) { handlers[channel] }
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

    @JvmField val messenger = Messenger()
    @JvmField val plugins = ArrayList<Plugin>()

    fun addPlugin(plugin: Plugin) {
        plugins.add(plugin)
        plugin.onAttachedToEngine(this)
    }

    override fun toString(): String = "EngineHost@" + Integer.toHexString(System.identityHashCode(this))
}
