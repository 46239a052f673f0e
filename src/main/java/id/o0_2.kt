package id

/** Scope lookups. */
object o0_2 {
    /** The value that [scope] holds for [key], or null. */
    @JvmStatic
    fun e(scope: gd.f_2, key: Any?): Any? = scope.a[key]
}
