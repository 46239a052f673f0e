/*
 * Holds one volatile value; getValue reads it and setValue replaces it.
 */
package m2

/** A mutable state. */
open class h1_2(@Volatile private var value: Any?) : k2_2 {
    override fun getValue(): Any? = value

    fun setValue(newValue: Any?) {
        value = newValue
    }
}
