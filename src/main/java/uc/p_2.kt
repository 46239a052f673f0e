package uc

/** A child handle in a job's state: [e] is the child job. */
class p_2(@JvmField val e: o1_2) : zc.i_2() {
    companion object {
        /** Attaches [child] to the running job [parent]; false once the parent has completed. */
        @JvmStatic
        fun b(parent: o1_2, child: o1_2): Boolean {
            val node = p_2(child)
            while (true) {
                val state = o1_2.a.get(parent)
                when (state) {
                    is o1_2.Done -> return false
                    is r1_2 -> {
                        state.d(node)
                        return true
                    }
                    is p_2 -> {
                        val list = r1_2()
                        list.d(p_2(state.e))
                        list.d(node)
                        if (o1_2.a.compareAndSet(parent, state, list)) return true
                    }
                    else -> if (o1_2.a.compareAndSet(parent, state, node)) return true
                }
            }
        }
    }
}
