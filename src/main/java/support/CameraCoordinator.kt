package support

/** Coordinates concurrent cameras. */
open class CameraCoordinator
