package webviewstartup

import java.util.concurrent.Executor

/** How WebView is started: the executor its background work runs on. */
class WebViewStartUpConfig(@JvmField val context: android.content.Context, @JvmField val backgroundExecutor: Executor)
