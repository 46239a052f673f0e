/*
 * Implements a one-argument function that casts its argument to r0_2 and passes bounds with two
 * integer offsets to r0_2.d or r0_2.g. Kind 0 negates both offsets, kind 1 derives them from the
 * gap between each offset and a size field of bounds, kind 2 calls r0_2.g instead, and any other
 * kind passes the offsets unchanged.
 */
package app.ui.draw

import kotlin.jvm.internal.Lambda
import v3.r0_2
import v3.s0_2

/** Placement block that places [bounds] at an offset chosen by [kind]. */
class DrawOffsetLambda : Lambda<Any?>, Function1<Any?, Any?> {
    @JvmField
    val kind: Int

    @JvmField
    val offsetX: Int

    @JvmField
    val bounds: s0_2

    @JvmField
    val offsetY: Int

    /**
     * Always sets kind to 1, so instances built this way take the gap-halving branch.
     */
    constructor(offsetX: Int, bounds: s0_2, offsetY: Int) : super(1) {
        kind = 1
        this.offsetX = offsetX
        this.bounds = bounds
        this.offsetY = offsetY
    }

    constructor(bounds: s0_2, offsetX: Int, offsetY: Int, kind: Int) : super(1) {
        this.kind = kind
        this.bounds = bounds
        this.offsetX = offsetX
        this.offsetY = offsetY
    }

    override fun invoke(placementScope: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = placementScope as r0_2
                val x = -offsetX
                val y = -offsetY
                r0_2.d(scope, bounds, x, y)
                return Unit
            }

            1 -> {
                // Centre the placeable inside offsetX by offsetY
                val scope = placementScope as r0_2
                val placeable = bounds
                // Example: offsetX 100 with bounds.a 40 gives (100 - 40) / 2.0f = 30.0f before
                // kc.a_2.L; a bounds wider than offsetX yields a negative value.
                r0_2.d(
                    scope,
                    placeable,
                    kc.a_2.L((offsetX - placeable.a) / 2.0f),
                    kc.a_2.L((offsetY - placeable.b) / 2.0f),
                )
                return Unit
            }

            2 -> {
                val scope = placementScope as r0_2
                r0_2.g(scope, bounds, offsetX, offsetY)
                return Unit
            }

            else -> {
                val scope = placementScope as r0_2
                r0_2.d(scope, bounds, offsetX, offsetY)
                return Unit
            }
        }
    }
}
