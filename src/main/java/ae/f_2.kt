package ae

/** Zip paths. */
object f_2 {
    /** The root of a zip file system. */
    @JvmField val c = zd.v_2("/")
}
