package intervals

/** Measures the item at an index into its placeables; each index is measured once and kept. */
class ItemMeasurer(private val measurePolicy: (index: Int, constraints: Long) -> List<Any?>) {
    private val measured = HashMap<Int, List<Any?>>()

    fun measure(index: Int, constraints: Long): List<Any?> =
        measured.getOrPut(index) { measurePolicy(index, constraints) }
}
