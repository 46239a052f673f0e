package r1

/** A one-axis drag state: [a] holds the callback that receives the delta. */
class k_2(@JvmField val a: Callback) {
    class Callback(@JvmField val a: (Float) -> Any?)
}
