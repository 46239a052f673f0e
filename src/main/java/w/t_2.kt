package w

/** A holder whose blocks run one at a time under the lock [a]. */
class t_2(@JvmField val a: dd.c_2 = dd.c_2())
