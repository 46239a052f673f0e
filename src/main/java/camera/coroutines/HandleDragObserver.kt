package camera.coroutines

/** Observes the drags of a selection handle. */
interface HandleDragObserver : u1_2
