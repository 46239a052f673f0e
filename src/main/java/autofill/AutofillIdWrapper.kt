package autofill

/** Holds a view's autofill id. */
class AutofillIdWrapper(@JvmField val id: Any?)
