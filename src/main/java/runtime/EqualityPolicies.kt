package runtime

import state.EqualityPolicy

object EqualityPolicies {
    /** Values are equivalent when they are equal. */
    @JvmField val standard: EqualityPolicy = EqualityPolicy.STRUCTURAL
}
