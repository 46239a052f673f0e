package arrangement

/** The space around a layout's content, in dp. */
interface PaddingSpec {
    fun left(): Float
    fun right(): Float
}

class FixedPadding(
    @JvmField val start: Float, @JvmField val topValue: Float, @JvmField val end: Float, @JvmField val bottomValue: Float
) : PaddingSpec {
    override fun left() = start
    override fun right() = end
}

/** How children are placed along an axis: [spacing] pixels between neighbours. */
interface VerticalArrangement {
    val spacing: Int
}

interface HorizontalArrangement {
    val spacing: Int
}

/** Children packed from the start of the axis, without space between them. */
private class Packed : VerticalArrangement, HorizontalArrangement {
    override val spacing = 0
}

object Arrangements {
    @JvmField val top: VerticalArrangement = Packed()
    @JvmField val start: HorizontalArrangement = Packed()
}

/** Measures a box's children one over the other, placed by [alignment]. */
class BoxPolicy(@JvmField val alignment: ui.Alignment, @JvmField val propagateMinConstraints: Boolean) {
    override fun equals(other: Any?): Boolean =
        other is BoxPolicy && other.alignment === alignment && other.propagateMinConstraints == propagateMinConstraints

    override fun hashCode(): Int = alignment.hashCode() * 31 + propagateMinConstraints.hashCode()
}

object BoxPolicies {
    @JvmStatic
    fun boxPolicy(alignment: ui.Alignment, propagateMinConstraints: Boolean): BoxPolicy = BoxPolicy(alignment, propagateMinConstraints)
}
