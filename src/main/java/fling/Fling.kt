package fling

/** How far a fling travels. */
interface FlingSpec {
    fun targetDistance(velocity: Float): Float
}

/** A fling that slows down by [decay]. */
class DefaultFling(@JvmField val decay: animation.DecayAnimation) : FlingSpec {
    override fun targetDistance(velocity: Float): Float = decay.targetDistance(velocity)
}
