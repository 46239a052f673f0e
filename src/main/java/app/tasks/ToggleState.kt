package app.tasks

/** A switch's value and what to call when it should change. */
class ToggleState(@JvmField val value: Boolean, @JvmField val onValueChange: (Boolean) -> Unit)
