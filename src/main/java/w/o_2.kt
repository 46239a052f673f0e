package w

/** Camera ids. */
object o_2 {
    /** The display form of a camera id. */
    @JvmStatic
    fun b(id: String): String = "Camera($id)"
}
