/*
 * Routes CookieManager calls by index: 0 registers the CookieManager singleton under an
 * identifier, 1 sets a cookie, 2 removes all cookies, 3 sets third-party acceptance, and any other
 * index reads cookies. Each call's first argument is the instance it acts on.
 */
package webview

import app.camera.ChannelHandler

/** Routes CookieManager call [index] to [api]; removeAllCookies replies when its callback comes. */
class CookieManagerHandler(@JvmField val api: CookieManagerApi, index: Int) : cameraapi.ApiHandler(index) {
    /**
     * Only index 2 is handled here, because its answer arrives later through a callback. Every
     * other index goes to the base handler.
     */
    override fun invokeAndReply(message: Any?, reply: ChannelHandler) {
        if (index != 2) {
            super.invokeAndReply(message, reply)
            return
        }
        val self = (message as List<*>)[0]!!
        try {
            // The reply is sent from inside the callback as a one-element list holding the removed
            // flag, so it waits for CookieManager to finish.
            api.removeAllCookies(self) { removed -> reply.onResult(listOf(removed)) }
        } catch (t: Throwable) {
            // A synchronous throw is sent back as the wrapped error, and the callback never
            // replies.
            reply.onResult(wrapError(t))
        }
    }

    override fun call(args: List<Any?>): () -> Any? {
        if (index == 0) {
            // Any Number is accepted as the identifier and narrowed to Long.
            val identifier = (args[0] as Number).toLong()
            return { api.pigeonRegistrar!!.instanceManager.addDartCreatedInstance(api.instance(), identifier); null }
        }
        // The first argument is the instance the call acts on; a null first argument throws here,
        // before any work is deferred.
        val self = args[0]!!
        return when (index) {
            1 -> {
                val url = args[1] as String
                val value = args[2] as String
                { -> api.setCookie(self, url, value); null }
            }
            3 -> {
                val webView = args[1]!!
                val accept = args[2] as Boolean
                { -> api.setAcceptThirdPartyCookies(self, webView, accept); null }
            }
            else -> {
                val url = args[1] as String
                { -> api.getCookies(self, url) }
            }
        }
    }
}
