package core

/** Stream specs resolved for new configs and attached surfaces, and the highest frame rate they allow. */
class SpecResolution(
    @JvmField val useCaseSpecs: Map<Any?, Any?>,
    @JvmField val attachedSpecs: Map<Any?, Any?>,
    @JvmField val maxSupportedFrameRate: Int
)
