package uc

/** The head of a job's node list; [d] appends a node at its end. */
class r1_2 : zc.i_2(), a1_2 {
    override fun c(): r1_2 = this

    fun d(node: zc.i_2) {
        synchronized(this) {
            var last: zc.i_2 = this
            while (last.g() !== this) last = last.g()
            node.b = this
            zc.i_2.a.set(last, node)
        }
    }
}
