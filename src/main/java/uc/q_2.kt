package uc

/** A deferred value that its producer completes. */
interface q_2
