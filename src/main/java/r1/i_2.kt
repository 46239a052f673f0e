package r1

/** An item handed to a manager's delegate. */
open class i_2
