package z

/** The marker a lock is taken for. */
class f_2 private constructor() {
    companion object {
        @JvmField
        val a: f_2 = f_2()
    }
}
