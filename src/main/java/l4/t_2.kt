package l4

import android.graphics.Typeface

/** Resolves font requests to typefaces. */
open class t_2 {
    /**
     * The typeface of [family] at [weight] and [style] (1 italic); weight and style are
     * synthesized only where [synthesis] allows. An asynchronous family answers with a pending
     * result that shows the same typeface meanwhile.
     */
    open fun b(family: s_2, weight: e0_2, style: Int, synthesis: Int): s0_2 {
        val target = if (synthesis and 1 != 0) weight.a else family.a.weight
        val italic = if (synthesis and 2 != 0) style == 1 else family.a.isItalic
        val typeface = Typeface.create(family.a, target.coerceIn(1, 1000), italic)
        return if (family.b) s0_2(typeface) else r0_2(typeface)
    }
}
