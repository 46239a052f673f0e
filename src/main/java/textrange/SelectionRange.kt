/*
 * Wraps a text range packed into a Long and decodes it with static helpers. Equality and hashing
 * use only the packed value. A range counts as reversed when its start exceeds its end.
 */
package textrange

/** A text range packed into a Long: start in the high 32 bits, end in the low 32 bits. */
class SelectionRange(@JvmField val packedValue: Long) {
    override fun equals(other: Any?): Boolean = other is SelectionRange && other.packedValue == packedValue

    override fun hashCode(): Int = packedValue.hashCode()

    override fun toString(): String = describe(packedValue)

    companion object {
        @JvmStatic
        fun start(packed: Long): Int = (packed shr 32).toInt()

        @JvmStatic
        fun end(packed: Long): Int = (packed and 0xFFFFFFFFL).toInt()

        @JvmStatic
        fun describe(packed: Long): String = "TextRange(" + start(packed) + ", " + end(packed) + ")"

        @JvmStatic
        fun isReversed(packed: Long): Boolean = start(packed) > end(packed)

        // The min and max helpers give ordered bounds even for a reversed range: start 5 and end 3
        // yield 3 and 5.
        @JvmStatic
        fun minOf(packed: Long): Int = Math.min(start(packed), end(packed))

        @JvmStatic
        fun maxOf(packed: Long): Int = Math.max(start(packed), end(packed))
    }
}
