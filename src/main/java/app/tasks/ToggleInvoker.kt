package app.tasks

/**
 * Kind 0 passes the inverted flag to a `(Boolean)` callback; kind 1 runs the action only when the flag is set.
 */
class ToggleInvoker private constructor(
    val kind: Int,
    val enabled: Boolean,
    val target: Function<*>,
) : () -> Unit {

    /**
     * Argument order selects the kind: action first gives kind 1, flag first gives kind 0 with a
     * (Boolean) callback.
     */
    constructor(action: () -> Unit, initial: Boolean) : this(1, initial, action)
    constructor(initial: Boolean, onToggle: (Boolean) -> Unit) : this(0, initial, onToggle)

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke() {
        when (kind) {
            0 -> (target as (Boolean) -> Unit).invoke(!enabled)
            else -> if (enabled) (target as () -> Unit).invoke()
        }
    }
}
