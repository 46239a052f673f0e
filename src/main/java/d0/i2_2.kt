package d0

/** A use case: [p] its stream settings (a j0.i2_2). */
open class i2_2(@JvmField val p: Any?) {
    /** This use case's config on the camera [info]: the options of [defaults], overridden by those of [extended] (maps). */
    open fun q(info: j0.c0_2?, extended: Any?, defaults: Any?): Any? {
        val merged = LinkedHashMap<Any?, Any?>()
        (defaults as? Map<*, *>)?.let { merged.putAll(it) }
        (extended as? Map<*, *>)?.let { merged.putAll(it) }
        return merged
    }
}
