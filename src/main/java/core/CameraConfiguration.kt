/*
 * Camera options looked up by key.
 */
package core

/** Camera-level configuration options. */
class CameraConfiguration(private val options: Map<String, Any?>) : ReadableSettings {
    /**
     * A key that is present with a null value returns null, not the default.
     */
    override fun retrieveOption(key: String, default: Any?): Any? = if (options.containsKey(key)) options[key] else default

    companion object {
        const val OPTION_COMPATIBILITY = "camerax.core.camera.compatibilityPolicy"
    }
}
