package imagestate

import android.graphics.Bitmap

/** What an image request has reached. */
abstract class ImageLoadState

class LoadingImage : ImageLoadState()

/** A loaded [image] (a Bitmap or a Drawable). */
class LoadedImage(@JvmField val image: Any) : ImageLoadState()

/** Holds an image's load state in [a]. */
class ImageStateHolder(override val a: q1.ValueCell) : q1.k_2 {
    val state: q1.ValueCell get() = a
}

/** The bitmap an image is drawn from. */
class ImagePainterHolder(@JvmField val bitmap: Bitmap)

object ImageKeys {
    @JvmField val pointerKey = Any()
}

object ImageViews {
    /** Places the painter's image in a node, inset by [innerPadding]'s value and shown by [spec]. */
    @JvmStatic
    fun drawImage(painter: ImagePainterHolder, innerPadding: () -> Any?, spec: camera.coroutines.DisplaySpec, composer: runtime.ComposerState, changed: Int) {
        composer.startReusableNode()
        if (composer.inserting) composer.createNode(uinode.NodeSetters.factory) else composer.useNode()
        runtime.Effects.setProperty(uinode.NodeSetters.property("bitmap"), painter.bitmap, composer)
        runtime.Effects.setProperty(uinode.NodeSetters.property("padding"), innerPadding(), composer)
        runtime.Effects.setProperty(uinode.NodeSetters.property("spec"), spec, composer)
        composer.endGroup(true)
    }
}

/** Composes the image box again with the same arguments. */
class ImageBoxRestart(
    @JvmField val holder: ImageStateHolder, @JvmField val innerPadding: () -> Any?, @JvmField val spec: camera.coroutines.DisplaySpec,
    @JvmField val modifier: ui.UiModifier, @JvmField val gesturesEnabled: Boolean, @JvmField val content: (runtime.ComposerHandle, Int) -> Unit,
    @JvmField val changedFlags: Int
) : (runtime.ComposerHandle, Int) -> Unit {
    override fun invoke(composer: runtime.ComposerHandle, force: Int) {
        app.util.PluginUtils.renderScaffold(holder, innerPadding, spec, modifier, gesturesEnabled, content, composer, changedFlags or 1)
    }
}
