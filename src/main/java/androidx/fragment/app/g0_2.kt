package androidx.fragment.app

/** Raised when a call that never returns does return. */
class g0_2 : RuntimeException()
