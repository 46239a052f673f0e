package runtime

object ComposerSlots {
    /** What a slot holds while nothing is remembered in it yet. */
    @JvmField val empty = Any()
}
