/*
 * Replays a loaded image's composition by calling the render function again with the captured
 * holder, padding, modifier and spec.
 */
package restart

/** Composes a loaded image again with the same arguments. */
class ImageContentRestart(
    @JvmField val holder: imagestate.ImageStateHolder, @JvmField val innerPadding: () -> Any?, @JvmField val modifier: ui.UiModifier?,
    @JvmField val spec: camera.coroutines.DisplaySpec, @JvmField val changedFlags: Int
) : (runtime.ComposerHandle, Int) -> Unit {
    /**
     * Bit 0 is always set in the flags passed on.
     */
    override fun invoke(composer: runtime.ComposerHandle, force: Int) {
        app.util.PluginUtils.renderState(holder, innerPadding, modifier, spec, composer, changedFlags or 1)
    }
}
