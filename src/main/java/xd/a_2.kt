/*
 * Builds a zd.v_2 from a File's path string.
 */
package xd

import java.io.File

/** Path helpers. */
object a_2 {
    /**
     * Uses File.toString, the path as given.
     */
    @JvmStatic
    fun f(file: File): zd.v_2 = zd.v_2(file.toString())
}
