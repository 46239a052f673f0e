package androidx.fragment.app

/** A fragment operation's effect; when it ends, its info's listener is told. */
class f_2(@JvmField val c: OperationInfo)

/** What a fragment operation reports to. */
class OperationInfo(@JvmField val a: OperationCompletion)

/** Told when an operation's effect has ended. */
fun interface OperationCompletion {
    fun c(operation: f_2)
}
