/*
 * Makes a growable ArrayList holding the given items in order.
 */
package dispatch

object ListFactory {
    @JvmStatic
    fun <T> arrayListOf(vararg items: T): ArrayList<T> = ArrayList(items.asList())
}
