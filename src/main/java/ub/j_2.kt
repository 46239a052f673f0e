package ub

/** Two values held together. */
typealias j_2<A, B> = Pair<A, B>
