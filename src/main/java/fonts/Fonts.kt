package fonts

import android.graphics.Typeface

/** A font weight from 1 to 1000; weights compare by value. */
class WeightValue(@JvmField val value: Int) : Comparable<WeightValue> {
    override fun compareTo(other: WeightValue): Int = value.compareTo(other.value)

    override fun equals(other: Any?): Boolean = other is WeightValue && other.value == value

    override fun hashCode(): Int = value

    override fun toString(): String = "WeightValue(weight=$value)"

    companion object {
        /** The weight from which a font counts as bold. */
        @JvmField val boldThreshold = WeightValue(600)

        /** The same threshold under the name text.FontWeight callers use. */
        @JvmField val threshold = boldThreshold
    }
}

/** A font's own weight and style (0 normal, 1 italic). */
class FontDescriptor(@JvmField val weight: WeightValue, @JvmField val style: Int)

/** Makes a Typeface of an exact weight and slant (API 28 and later). */
class TypefaceFactory private constructor() {
    fun create(family: Typeface, weight: Int, italic: Boolean): Typeface = Typeface.create(family, weight, italic)

    companion object {
        @JvmField val instance = TypefaceFactory()
    }
}
