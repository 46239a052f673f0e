/*
 * Int-array membership test, a linear scan through indexOf.
 */
package collections

object ArrayUtils {
    @JvmStatic
    fun contains(value: Int, array: IntArray): Boolean = array.indexOf(value) >= 0
}
