package state

object States {
    /** An observable state cell; a write that [policy] finds equivalent is not a change. */
    class Cell(value: Any?, private val policy: EqualityPolicy) {
        var value: Any? = value
            set(newValue) {
                if (!policy.equivalent(field, newValue)) {
                    field = newValue
                    version++
                }
            }

        /** Counts the changes. */
        var version = 0
            private set
    }

    @JvmStatic
    fun mutableStateOf(value: Any?, policy: EqualityPolicy): Cell = Cell(value, policy)
}
