package animation

/** The platform's spline fling decay for a screen of the given [density]. */
class DecayAnimation(@JvmField val density: Float) {
    private val physicalCoefficient = 9.80665f * 39.37f * 160f * density * 0.84f

    /** The distance in pixels a fling at [velocity] px/s travels before it stops. */
    fun targetDistance(velocity: Float): Float {
        if (velocity == 0f) return 0f
        val l = Math.log(INFLEXION * Math.abs(velocity) / (FRICTION * physicalCoefficient))
        val distance = FRICTION * physicalCoefficient * Math.exp(DECELERATION_RATE / (DECELERATION_RATE - 1.0) * l)
        return (distance * Math.signum(velocity)).toFloat()
    }

    private companion object {
        const val INFLEXION = 0.35
        const val FRICTION = 0.015f
        val DECELERATION_RATE = Math.log(0.78) / Math.log(0.9)
    }
}
