package rescache

import android.content.res.ColorStateList
import android.content.res.Configuration
import android.content.res.Resources
import android.util.SparseArray
import android.util.TypedValue
import java.util.WeakHashMap

/** The cache key of one resources object seen through one theme. */
class ColorCacheKey(@JvmField val resources: Resources, @JvmField val theme: Resources.Theme?) {
    override fun equals(other: Any?): Boolean = other is ColorCacheKey && other.resources == resources && other.theme == theme

    override fun hashCode(): Int = resources.hashCode() * 31 + (theme?.hashCode() ?: 0)
}

/** A cached list, with the configuration and theme it was inflated for. */
class ColorCacheEntry(@JvmField val value: ColorStateList, configuration: Configuration, theme: Resources.Theme?) {
    @JvmField val configuration = Configuration(configuration)
    @JvmField val themeHash: Int = theme?.hashCode() ?: 0
}

object ResourcesCache {
    @JvmField val lock = Any()
    @JvmField val colorCaches: MutableMap<ColorCacheKey, SparseArray<ColorCacheEntry>> = WeakHashMap()
    @JvmField val typedValue = ThreadLocal<TypedValue>()
}
