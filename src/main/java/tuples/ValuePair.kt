/*
 * ValuePair names a Kotlin Pair whose two members may be of any type, including null.
 */
package tuples

typealias ValuePair = Pair<Any?, Any?>
