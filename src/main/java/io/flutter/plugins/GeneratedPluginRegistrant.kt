/*
 * Adds each plugin to the engine in turn, each inside its own try block, so a plugin that throws
 * is logged and the rest still register.
 */
package io.flutter.plugins

import android.util.Log

/** Registers the app's plugins with the engine. */
object GeneratedPluginRegistrant {
    private const val TAG = "GeneratedPluginRegistrant"

    @JvmStatic
    fun registerWith(engine: host.EngineHost) {
        try {
            engine.addPlugin(cameraapi.CameraPlugin())
        } catch (e: Exception) {
            Log.e(TAG, "Error registering plugin camera_android_camerax, cameraapi.CameraPlugin", e)
        }
        // Runs even when adding the camera plugin above failed.
        try {
            engine.addPlugin(webviewapi.WebViewPlugin())
        } catch (e: Exception) {
            Log.e(TAG, "Error registering plugin webview_flutter_android, webviewapi.WebViewPlugin", e)
        }
    }
}
