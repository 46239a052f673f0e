package sizeclass

/** Window width and height classes: 0 compact, 1 medium, 2 expanded. */
class SizeClass(@JvmField val widthClass: Int, @JvmField val heightClass: Int) {
    override fun equals(other: Any?): Boolean = other is SizeClass && other.widthClass == widthClass && other.heightClass == heightClass

    override fun hashCode(): Int = widthClass * 31 + heightClass

    override fun toString(): String = "SizeClass(width=$widthClass, height=$heightClass)"
}

object SizeClasses {
    /** Width below 600 dp is compact and below 840 dp medium; height below 480 dp compact and below 900 dp medium. */
    @JvmStatic
    fun fromSize(widthDp: Float, heightDp: Float): SizeClass {
        require(widthDp >= 0f && heightDp >= 0f) { "Width and height must not be negative" }
        val width = if (widthDp < 600f) 0 else if (widthDp < 840f) 1 else 2
        val height = if (heightDp < 480f) 0 else if (heightDp < 900f) 1 else 2
        return SizeClass(width, height)
    }
}
