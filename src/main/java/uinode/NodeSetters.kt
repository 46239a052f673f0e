package uinode

/** A layout node: its measure policy, locals, key hash, modifier elements and drawn properties. */
class UiNode {
    @JvmField var measurePolicy: Any? = null
    @JvmField var localMap: Any? = null
    @JvmField var keyHash = 0
    @JvmField var modifier: Any? = null
    @JvmField val properties = HashMap<String, Any?>()
}

object NodeSetters {
    @JvmField val factory: () -> Any? = { UiNode() }
    @JvmField val measurePolicySetter: (Any?, Any?) -> Any? = { node, value -> (node as UiNode).measurePolicy = value }
    @JvmField val localMapSetter: (Any?, Any?) -> Any? = { node, value -> (node as UiNode).localMap = value }
    @JvmField val keyHashSetter: (Any?, Any?) -> Any? = { node, value -> (node as UiNode).keyHash = value as Int }
    @JvmField val modifierSetter: (Any?, Any?) -> Any? = { node, value -> (node as UiNode).modifier = value }

    /** A setter of the named drawn property. */
    @JvmStatic
    fun property(name: String): (Any?, Any?) -> Any? = { node, value -> (node as UiNode).properties[name] = value }
}
