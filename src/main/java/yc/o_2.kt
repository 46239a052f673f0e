package yc

/** Collectors: [a] drops every value. */
object o_2 {
    @JvmField
    val a: xc.h = xc.h { _, _ -> Unit }
}
