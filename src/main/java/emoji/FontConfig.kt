package emoji

/** Where the emoji font comes from: the loader that fetches it. */
class FontConfig(@JvmField val loader: MetadataLoader)

/** Loads the emoji font and reports to the callback. */
fun interface MetadataLoader {
    fun load(callback: support.LoadCallback)
}
