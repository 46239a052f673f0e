package zd

/** A file path, with "/" between its parts. */
data class v_2(@JvmField val a: String) {
    val name: String get() = a.substringAfterLast('/')

    /** This path with [child] added below it. */
    fun resolve(child: String): v_2 = v_2(if (a.endsWith("/")) a + child else "$a/$child")

    fun toFile(): java.io.File = java.io.File(a)

    override fun toString(): String = a
}
