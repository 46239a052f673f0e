package g9

/** Which zip entries a resource file system keeps. */
object j_2 {
    /** Class files are left out. */
    @JvmStatic
    fun b(path: zd.v_2): Boolean = !path.name.endsWith(".class", ignoreCase = true)
}
