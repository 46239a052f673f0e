package app.task

/** The host side of the WebViewClient channels: the registrar its callbacks are sent through. */
open class WebViewClientApi(@JvmField val registrar: registry.ApiRegistrar)
