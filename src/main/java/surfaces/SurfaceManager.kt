package surfaces

/** Knows the surface combinations the cameras support. */
open class SurfaceManager
