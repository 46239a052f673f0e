package job

/** A running job; dispose() runs its cleanup once, and [cancelled] tells the job to stop. */
class Job(@JvmField val cleanup: Runnable? = null) : work.Cancelable {
    @JvmField var cancelled = false
    @JvmField var disposed = false

    override fun dispose() {
        if (disposed) return
        disposed = true
        cleanup?.run()
    }
}
