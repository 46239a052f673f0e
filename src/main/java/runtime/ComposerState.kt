package runtime

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/** A group's restart scope: [updateBlock] composes the group again. */
class RestartScope(@JvmField val key: Int) {
    @JvmField var updateBlock: Any? = null
}

/**
 * A composer over a slot list: each remembered value or compared parameter takes the next slot, so
 * a second pass (after [recompose]) reads what the first one stored. Groups record where they end,
 * so a skipped group jumps past its slots; nodes are made by a factory and changed by setters.
 */
open class ComposerState : ComposerHandle {
    @JvmField val slots = ArrayList<Any?>()
    @JvmField val locals = HashMap<Any, Any?>()
    @JvmField val nodes = ArrayList<Any?>()
    @JvmField val restartScopes = ArrayList<RestartScope>()
    @JvmField var effectScope: CoroutineScope = CoroutineScope(Dispatchers.Unconfined)
    @JvmField var defaultsInvalid = false
    /** Values saved by an earlier composition, by key; [saveProviders] give the values to save now. */
    @JvmField val restoredValues = HashMap<String, Any?>()
    @JvmField val saveProviders = HashMap<String, () -> Any?>()
    private var cursor = 0
    private var nodeCursor = 0
    private var currentNode: Any? = null
    private val groupStarts = ArrayList<Int>()
    private val groupKeys = ArrayList<Int>()
    private val groupEnds = HashMap<Int, Int>()
    private val openScopes = ArrayList<RestartScope>()
    /** For each open group: where its nodes start, and how many nodes follow those it held on the previous pass. */
    private val groupNodeSpans = ArrayList<Pair<Int, Int>>()
    /** How many nodes each group (by start slot and depth) emitted on its last pass. */
    private val groupNodeCounts = HashMap<Pair<Int, Int>, Int>()

    /** True while this pass adds slots and nodes the previous passes did not have. */
    val inserting: Boolean get() = cursor >= slots.size && nodeCursor >= nodes.size

    val compoundKeyHash: Int get() = groupKeys.fold(0) { hash, key -> Integer.rotateLeft(hash, 3) xor key }

    /** Starts a new pass over the same slots. */
    fun recompose() {
        cursor = 0
        nodeCursor = 0
    }

    private fun nextSlot(): Any? {
        if (cursor >= slots.size) slots.add(ComposerSlots.empty)
        return slots[cursor++]
    }

    fun changed(value: Any?): Boolean {
        val previous = nextSlot()
        if (previous !== ComposerSlots.empty && previous == value) return false
        slots[cursor - 1] = value
        return true
    }

    fun changedInt(value: Int): Boolean = changed(value)

    fun changedBoolean(value: Boolean): Boolean = changed(value)

    fun changedInstance(value: Any?): Boolean {
        val previous = nextSlot()
        if (previous === value) return false
        slots[cursor - 1] = value
        return true
    }

    fun rememberedValue(): Any? = nextSlot()

    fun updateRememberedValue(value: Any?) {
        slots[cursor - 1] = value
    }

    private fun startGroup(key: Int) {
        groupStarts.add(cursor)
        groupKeys.add(key)
        groupNodeSpans.add(nodeCursor to nodes.size - nodeCursor - (groupNodeCounts[cursor to groupStarts.size] ?: 0))
    }

    /** Ends the open group; nodes it held on the previous pass and did not emit on this one are dropped. */
    fun endGroup(node: Boolean) {
        if (node) currentNode = null
        val (nodeStart, following) = groupNodeSpans.removeAt(groupNodeSpans.size - 1)
        if (nodes.size - following > nodeCursor) nodes.subList(nodeCursor, nodes.size - following).clear()
        groupNodeCounts[groupStarts.last() to groupStarts.size] = nodeCursor - nodeStart
        groupEnds[groupStarts.removeAt(groupStarts.size - 1)] = cursor
        groupKeys.removeAt(groupKeys.size - 1)
    }

    fun startRestartGroup(key: Int): ComposerHandle {
        startGroup(key)
        openScopes.add(RestartScope(key))
        return this
    }

    fun endRestartGroup(): RestartScope? {
        endGroup(false)
        return openScopes.removeAt(openScopes.size - 1).also { restartScopes.add(it) }
    }

    /** True on a later pass, where a group whose inputs are all unchanged may be skipped. */
    fun isSkipping(): Boolean = !inserting

    fun skipToGroupEnd() {
        val end = groupEnds[groupStarts.last()]
        if (end != null) cursor = end
        nodeCursor = nodes.size - groupNodeSpans.last().second
    }

    fun startDefaults() = startGroup(-127)

    fun endDefaults() = endGroup(false)

    fun isDefaultsInvalid(): Boolean = defaultsInvalid

    fun startReplaceGroup(key: Int) = startGroup(key)

    /** The value provided for [local]; an unprovided local is an error. */
    fun consume(local: Any): Any? {
        if (!locals.containsKey(local)) throw IllegalStateException("$local not present")
        return locals[local]
    }

    fun currentLocalMap(): Map<Any, Any?> = HashMap(locals)

    fun startReusableNode() = startGroup(125)

    @Suppress("UNCHECKED_CAST")
    fun createNode(factory: Any?) {
        val node = (factory as () -> Any?).invoke()
        nodes.add(nodeCursor++, node)
        currentNode = node
    }

    fun useNode() {
        currentNode = nodes[nodeCursor++]
    }

    /** Applies [setter] with [value] to the node being composed. */
    @Suppress("UNCHECKED_CAST")
    fun apply(value: Any?, setter: Any?) {
        (setter as (Any?, Any?) -> Any?).invoke(currentNode, value)
    }
}
