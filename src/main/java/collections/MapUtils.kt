/*
 * Builds insertion-ordered maps, sized by mapCapacity from the expected entry count.
 */
package collections

import tuples.ValuePair

object MapUtils {
    @JvmStatic
    fun mutableMapOf(vararg pairs: ValuePair?): MutableMap<Any?, Any?> {
        val map = LinkedHashMap<Any?, Any?>(mapCapacity(pairs.size))
        for (pair in pairs) {
            if (pair != null) {
                // Null pairs are skipped; a repeated key keeps its first position and takes the
                // later value.
                map[pair.first] = pair.second
            }
        }
        return map
    }

    @JvmStatic
    fun plus(first: Map<*, *>, second: Map<*, *>): Map<Any?, Any?> {
        val map = LinkedHashMap<Any?, Any?>(first)
        // Keys present in both maps take the second map's value.
        map.putAll(second)
        return map
    }

    /** Initial capacity of a hash map that holds [expectedSize] entries without rehashing. */
    @JvmStatic
    fun mapCapacity(expectedSize: Int): Int {
        if (expectedSize < 0) return expectedSize
        if (expectedSize < 3) return expectedSize + 1
        // At a 0.75 load factor, 12 gives 12 / 0.75 + 1 = 17.
        if (expectedSize < (1 shl 30)) return ((expectedSize / 0.75f) + 1.0f).toInt()
        return Int.MAX_VALUE
    }
}
