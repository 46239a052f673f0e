package ui

/** An element of a modifier chain. */
interface UiModifier

/** The chain without elements. */
class EmptyModifier private constructor() : UiModifier {
    override fun toString(): String = "Modifier"

    companion object {
        @JvmField val instance = EmptyModifier()
    }
}

/** Two chains, [outer] applied before [inner]. */
class CombinedModifier(@JvmField val outer: UiModifier, @JvmField val inner: UiModifier) : UiModifier {
    override fun equals(other: Any?): Boolean = other is CombinedModifier && other.outer == outer && other.inner == inner

    override fun hashCode(): Int = outer.hashCode() + 31 * inner.hashCode()
}

object ModifierOps {
    /** [a] followed by [b]; the empty chain drops out. */
    @JvmStatic
    fun combine(a: UiModifier, b: UiModifier): UiModifier = when {
        a === EmptyModifier.instance -> b
        b === EmptyModifier.instance -> a
        else -> CombinedModifier(a, b)
    }

    /** The chain's elements in order, as the node receives it. */
    @JvmStatic
    fun materialize(composer: runtime.ComposerState, modifier: UiModifier): List<UiModifier> =
        when (modifier) {
            EmptyModifier.instance -> emptyList()
            is CombinedModifier -> materialize(composer, modifier.outer) + materialize(composer, modifier.inner)
            else -> listOf(modifier)
        }
}

/** A position inside a box, from -1 (start/top) to 1 (end/bottom). */
class Alignment(@JvmField val horizontalBias: Float, @JvmField val verticalBias: Float)

object Alignments {
    @JvmField val topStart = Alignment(-1f, -1f)
}
