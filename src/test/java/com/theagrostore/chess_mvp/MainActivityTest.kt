/*
 * Checks through Robolectric that starting MainActivity registers the plugin message channels, and
 * that cookie-manager calls sent over the engine's Dart messenger reach the host and answer in the
 * channel's list reply format. Each test builds a fresh activity, takes its engine, and sends with
 * the codec read from the plugin at index 1, so these tests depend on that plugin keeping its
 * position in engine.plugins.
 */
package com.theagrostore.chess_mvp

import app.camera.PigeonChannel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * Every channel used here is this prefix plus a method name, for example prefix + "setCookie".
     */
    private val prefix = "dev.flutter.pigeon.webview_flutter_android.CookieManager."

    /**
     * setup() drives the activity through its start-up so the engine and its plugins exist before
     * any message is sent.
     */
    private fun start() = Robolectric.buildActivity(MainActivity::class.java).setup().get().engine

    /**
     * The reply is caught in a local and returned right after send, so callers get a value only if
     * the reply callback runs before send returns; with a later reply this returns null.
     */
    private fun call(engine: host.EngineHost, method: String, args: List<Any?>): Any? {
        val codec = (engine.plugins[1] as webviewapi.WebViewPlugin).registrar!!.codec
        var reply: Any? = null
        PigeonChannel(engine.dartMessenger, prefix + method, codec, null, false).send(args) { reply = it }
        return reply
    }

    @Test
    fun start_registersPluginChannels() {
        val channels = start().messenger.channels
        println("Channels registered: " + channels.sorted())
        // The count is exact, so adding or dropping any channel anywhere in start-up fails this
        // test.
        assertEquals(27, channels.size)
        assertTrue(channels.contains(prefix + "setCookie"))
    }

    @Test
    fun setCookie_sentThroughMessengerIsReadBack() {
        val engine = start()
        call(engine, "instance", listOf(1L))
        val manager = engine.plugins[1].let { (it as webviewapi.WebViewPlugin).registrar!!.instanceManager.getInstance(1L) }
        // A call that returns nothing replies with a one-element list holding null.
        assertEquals(listOf(null), call(engine, "setCookie", listOf(manager, "https://example.com", "a=b")))
        val reply = call(engine, "getCookies", listOf(manager, "https://example.com"))
        println("Reply to CookieManager.getCookies: $reply")
        assertEquals(listOf("a=b"), reply)
    }

    @Test
    fun setAcceptThirdPartyCookies_withoutWebViewRepliesError() {
        val engine = start()
        call(engine, "instance", listOf(1L))
        val manager = (engine.plugins[1] as webviewapi.WebViewPlugin).registrar!!.instanceManager.getInstance(1L)
        // An error reply is a list: index 0 holds the exception's simple class name and index 2 a
        // details string beginning with the cause and the stack trace.
        val reply = call(engine, "setAcceptThirdPartyCookies", listOf(manager, "not a view", true)) as List<*>
        assertEquals("ClassCastException", reply[0])
        assertTrue((reply[2] as String).startsWith("Cause: null, Stacktrace: java.lang.ClassCastException"))
    }
}
