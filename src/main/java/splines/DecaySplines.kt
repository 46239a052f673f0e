/*
 * Keeps one decay animation per composition position, rebuilt when the density value changes.
 */
package splines

import runtime.ComposerSlots

object DecaySplines {
    /** The decay for the composition's density, remembered until the density changes. */
    @JvmStatic
    fun remember(composer: runtime.ComposerState): animation.DecayAnimation {
        val density = composer.consume(locals.UiLocals.density) as units.DensityScale
        // Slot order matters: changed, then rememberedValue, must stay in this order across
        // passes.
        val changed = composer.changed(density.density)
        var decay = composer.rememberedValue()
        // The empty slot marks a first pass.
        if (changed || decay === ComposerSlots.empty) {
            decay = animation.DecayAnimation(density.density)
            composer.updateRememberedValue(decay)
        }
        return decay as animation.DecayAnimation
    }
}
