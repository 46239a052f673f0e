package xc

/** A cold or hot stream of values; [collect] hands each to the collector. */
interface g_2 {
    fun collect(collector: h, cont: yb.c_2): Any?
}
