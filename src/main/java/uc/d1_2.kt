package uc

/** A job. */
typealias d1_2 = kotlinx.coroutines.Job
