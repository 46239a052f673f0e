package ae

/** A zip's end of central directory: entry count [b], comment length [a], directory offset [c]. */
class d_2(entryCount: Long, commentByteCount: Int, centralDirectoryOffset: Long) {
    @JvmField val b: Long = entryCount
    @JvmField val a: Int = commentByteCount
    @JvmField val c: Long = centralDirectoryOffset
}
