// Stand-in for the Flutter engine's activity: creates the engine and registers the generated plugins with it.
package io.flutter.embedding.android

import android.app.Activity
import android.os.Bundle
import android.util.Log

open class FlutterActivity : Activity() {
    lateinit var engine: host.EngineHost
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        engine = host.EngineHost(applicationContext)
        app.util.PluginUtils.registerGeneratedPlugins(engine)
        Log.i("FlutterActivity", "Channels registered: " + engine.messenger.channels.sorted())
    }
}
