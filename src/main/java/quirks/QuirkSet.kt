package quirks

/** The device quirks in force; [lookup] gives the one of a class, or null when it is absent. */
class QuirkSet(private val quirks: List<Any>) {
    fun lookup(quirkClass: Class<*>): Any? = quirks.firstOrNull { quirkClass.isInstance(it) }

    fun get(quirkClass: Class<*>): Any? = lookup(quirkClass)

    companion object {
        /** The quirks of the device this runs on; none until the host sets them. */
        @JvmField
        var current: QuirkSet = QuirkSet(emptyList())

        @JvmStatic
        fun instance(): QuirkSet = current
    }
}
