package gl

/** A GL frame processor: its renderer, and whether it has been released. */
class GlProcessor(@JvmField val renderer: GlRenderer) {
    @JvmField @Volatile var released: Boolean = false
}

/** Renders frames with GL; init prepares it for a dynamic range. */
open class GlRenderer {
    @JvmField var initialized: Boolean = false
    @JvmField var dynamicRange: camera.DynamicRange? = null

    /** Prepares the renderer; a second init fails. */
    open fun init(dynamicRange: camera.DynamicRange?) {
        check(!initialized) { "OpenGlRenderer is already initialized" }
        this.dynamicRange = dynamicRange
        initialized = true
    }
}
