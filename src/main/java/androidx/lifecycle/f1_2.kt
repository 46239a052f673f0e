package androidx.lifecycle

/** Something with a lifecycle. */
interface f1_2 : LifecycleOwner
