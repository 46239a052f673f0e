package traits

/** The static characteristics of a camera. */
interface CameraTraits
