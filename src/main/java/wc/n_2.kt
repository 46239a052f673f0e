package wc

/** The failed result of a channel read; [a] is the close cause, if any. */
class n_2(@JvmField val a: Throwable?)
