/*
 * Suspend function with two constructor-chosen modes: mode 0 ignores both arguments and calls
 * g0_2.b on its target, while mode 1 stores the i0_2 argument in c and returns i0_2.a of it.
 */
package c6

class p_2 : suspend (Any?, Any?) -> Any? {
    val a: Int
    var c: Any? = null

    constructor(target: g0_2) {
        a = 0
        c = target
    }

    constructor() {
        a = 1
    }

    override suspend fun invoke(p1: Any?, p2: Any?): Any? {
        return when (a) {
            0 -> {
                // The collector and the cause passed in are not used.
                g0_2.b(c as g0_2)
                Unit
            }
            else -> {
                val scope = p1 as i0_2
                c = scope
                i0_2.a(scope)
            }
        }
    }
}
