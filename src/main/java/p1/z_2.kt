package p1

/** The drag-end callback group (kind 2 reports the fling velocity at lift) is [app.ui.ActionCallback]. */
typealias z_2 = app.ui.ActionCallback
