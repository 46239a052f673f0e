package androidx.fragment.app

/** A back-stack record; [o] says whether it is a pop. */
class n_2(@JvmField val o: Boolean)
