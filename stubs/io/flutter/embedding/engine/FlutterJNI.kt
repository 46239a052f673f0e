// Stand-in for the Flutter engine's JNI entry point.
package io.flutter.embedding.engine

class FlutterJNI(private val surfaceControlEnabled: Boolean) {
    fun IsSurfaceControlEnabled(): Boolean = surfaceControlEnabled
}
