package result

/** The value a WebView call answered with: a Boolean or a String, or null. */
class ValueResult(@JvmField val value: Any?)
