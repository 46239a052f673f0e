package wc

/** What a full buffer does with a new value. */
typealias a_2 = kotlinx.coroutines.channels.BufferOverflow
