/*
 * Emits a lazy grid node in a composition. The content lambda first collects its items into a grid
 * scope. One node is then created or reused and given the modifier, the slots as measure policy,
 * the items, and the scroll and arrangement settings. Also offers lenient %s formatting.
 */
package support

object CommonHelpers {
    /** Replaces each "%s" in order; arguments left over are appended in square brackets. */
    @JvmStatic
    fun format(template: String, vararg args: Any?): String = app.util.PluginUtils.lenientFormat(template, *args)

    /** A lazy grid: collects the items [content] declares and lays them out in the columns of [slots]. */
    @JvmStatic
    fun lazyGrid(
        modifier: ui.UiModifier, state: grid.GridState, slots: grid.GridSlotsHolder, padding: arrangement.PaddingSpec,
        fling: fling.FlingSpec, userScrollEnabled: Boolean, vertical: arrangement.VerticalArrangement,
        horizontal: arrangement.HorizontalArrangement, content: (Any?) -> Any?, composer: runtime.ComposerState,
        key: Int, changed: Int
    ) {
        composer.startReplaceGroup(key)
        val scope = grid.GridScope()
        // Content runs before the node is emitted, so scope.items holds every declared item by the
        // time it is set as the items property below.
        content(scope)
        composer.startReusableNode()
        // A new node is created only while the composer is inserting; otherwise the existing node
        // is reused.
        if (composer.inserting) composer.createNode(uinode.NodeSetters.factory) else composer.useNode()
        runtime.Effects.setProperty(uinode.NodeSetters.modifierSetter, ui.ModifierOps.materialize(composer, modifier), composer)
        runtime.Effects.setProperty(uinode.NodeSetters.measurePolicySetter, slots, composer)
        runtime.Effects.setProperty(uinode.NodeSetters.property("items"), scope.items, composer)
        runtime.Effects.setProperty(uinode.NodeSetters.property("state"), state, composer)
        runtime.Effects.setProperty(uinode.NodeSetters.property("padding"), padding, composer)
        runtime.Effects.setProperty(uinode.NodeSetters.property("fling"), fling, composer)
        runtime.Effects.setProperty(uinode.NodeSetters.property("userScrollEnabled"), userScrollEnabled, composer)
        runtime.Effects.setProperty(uinode.NodeSetters.property("vertical"), vertical, composer)
        runtime.Effects.setProperty(uinode.NodeSetters.property("horizontal"), horizontal, composer)
        // Groups close in reverse order of opening: first the reusable node group, then the
        // replace group started with key.
        composer.endGroup(true)
        composer.endGroup(false)
    }
}
