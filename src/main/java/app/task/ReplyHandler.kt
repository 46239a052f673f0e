package app.task

/** The reply handler as the WebView client callbacks build it. */
class ReplyHandler(callback: Any?, tag: Int) : webviewbridge.ReplyHandler(callback, tag)
