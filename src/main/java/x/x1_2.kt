package x

/** An uploader: [o] starts an upload; [a] counts them. */
open class x1_2 {
    @JvmField
    @Volatile
    var a: Int = 0

    open fun o() {
        a++
    }
}
