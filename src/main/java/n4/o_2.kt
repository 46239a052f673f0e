package n4

/** A text input node with its open connection [b]. */
class o_2(@JvmField var b: android.view.inputmethod.InputConnection?)
