package snapshot

/** Receives the outcome of a snapshot: its failure. */
open class SnapshotCallback {
    @JvmField var failure: Exception? = null

    open fun fail(error: Exception) {
        failure = error
    }
}
