package yb

/** The continuation that suspend bodies take and resume; a body built without one has null. */
typealias c_2 = kotlin.coroutines.Continuation<Any?>?
