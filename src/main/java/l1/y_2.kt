package l1

/**
 * An open-addressing map for up to [capacity] keys: [d] gives a key's slot, or the inverse of the
 * free slot where it goes; the caller writes keys into [b] and values into [c].
 */
class y_2(capacity: Int) {
    @JvmField val b: Array<Any?>
    @JvmField val c: Array<Any?>

    init {
        var size = 8
        while (size < capacity * 2) size = size shl 1
        b = arrayOfNulls(size)
        c = arrayOfNulls(size)
    }

    fun d(key: Any): Int {
        val mask = b.size - 1
        var slot = key.hashCode() and mask
        while (true) {
            val existing = b[slot] ?: return slot.inv()
            if (existing == key) return slot
            slot = (slot + 1) and mask
        }
    }
}
