/*
 * Renders the image state again with the same holder, padding supplier and display spec, passing
 * null for the modifier.
 */
package camera.coroutines

/** Composes an image state again, without a modifier. */
class ImageStateRestart(
    @JvmField val holder: imagestate.ImageStateHolder, @JvmField val innerPadding: () -> Any?,
    @JvmField val spec: DisplaySpec, @JvmField val changedFlags: Int
) : (runtime.ComposerHandle, Int) -> Unit {
    override fun invoke(composer: runtime.ComposerHandle, force: Int) {
        // The changed flags are or'ed with 1, so the low bit is set on every restart.
        app.util.PluginUtils.renderState(holder, innerPadding, null, spec, composer, changedFlags or 1)
    }
}
