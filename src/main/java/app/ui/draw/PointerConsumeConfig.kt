package app.ui.draw

/** When a stylus press is consumed: [alwaysInitial] reads follow-up events on the Initial pass, [shouldConsume] is asked at the moment of consuming. */
class PointerConsumeConfig(@JvmField val alwaysInitial: Boolean, @JvmField val shouldConsume: () -> Any?)
