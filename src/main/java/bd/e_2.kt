package bd

/** A coroutine dispatcher. */
typealias e_2 = kotlinx.coroutines.CoroutineDispatcher
