/*
 * Fixed limits for the event store.
 */
package store

/** Limits of the local event store. */
class StoreSettings(
    @JvmField val maxStorageSizeInBytes: Long,
    @JvmField val loadBatchSize: Int,
    @JvmField val criticalSectionEnterTimeoutMs: Int,
    @JvmField val eventCleanUpAgeMs: Long,
) {
    companion object {
        /**
         * Defaults: 10 MiB storage, batches of 200, a 10 s timeout and a 7-day clean-up age.
         */
        @JvmField val defaults = StoreSettings(10L * 1024 * 1024, 200, 10_000, 7L * 24 * 60 * 60 * 1000)
    }
}
