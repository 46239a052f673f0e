package androidx.fragment.app

/** How fragment transitions are run. */
open class a2_2
