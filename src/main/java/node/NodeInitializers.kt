package node

object NodeInitializers {
    /** Makes the map of each node's depth when it entered a set. */
    @JvmField val setFactory: () -> MutableMap<LayoutItem, Int> = { HashMap() }
}
