package uc

/** A job state of a running job: [c] is the list of its handlers and children, if it has one. */
interface a1_2 {
    fun c(): r1_2?
}
