package y3

/** A view tree owner: [a] its lifecycle owner. */
class k_2(@JvmField val a: androidx.lifecycle.LifecycleOwner)
