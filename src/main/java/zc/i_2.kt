package zc

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

/** A node of a circular singly linked list; [b] is the next node, read through [a]. */
open class i_2 {
    @Volatile
    @JvmField
    var b: Any? = this

    fun g(): i_2 = a.get(this) as i_2

    companion object {
        @JvmField
        val a: AtomicReferenceFieldUpdater<i_2, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(i_2::class.java, Any::class.java, "b")
    }
}
