package t

import java.util.WeakHashMap

/** A torch control: [a] is its state (0 off, 1 on, 2 on again after a reset); [b] records every state set. */
class d2_2 {
    @Volatile
    @JvmField
    var a: Int = 0

    @JvmField
    val b: MutableList<Int> = java.util.Collections.synchronizedList(ArrayList())

    companion object {
        private val owners = WeakHashMap<Any, d2_2>()

        /** The torch control of [owner]. */
        @JvmStatic
        fun of(owner: Any): d2_2 = synchronized(owners) { owners.getOrPut(owner) { d2_2() } }

        /** Sets the torch to [state]; the result completes once it is applied. [mask] marks the defaulted arguments. */
        @JvmStatic
        fun d(torch: d2_2, state: Int, mask: Int): Pending {
            torch.a = state
            torch.b.add(state)
            return Pending(state)
        }
    }

    /** A torch change: [z] waits for it and gives the state. */
    class Pending(private val state: Int) {
        fun z(cont: yb.c_2): Any? = state
    }
}
