package y1

/** Holds a drag offset in the state [a] (an e3.c_2). */
class d_2(@JvmField val a: m2.h1_2 = m2.h1_2(e3.c_2(0L)))
