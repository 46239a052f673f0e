package runtime

/** An observable value; a new value the [policy] finds equivalent to the old one is not stored. */
class MutableValue(initial: Any?, @JvmField val policy: SharedToken?) {
    var value: Any? = initial
        set(newValue) {
            if (policy != null && policy.equivalent(field, newValue)) return
            field = newValue
        }
}
