package uc

/** A continuation that a waiter resumes. */
typealias l_2 = kotlin.coroutines.Continuation<Unit>
