package encoder

/** Finds video encoder information; caching keys compare finders by identity. */
open class VideoEncoderInfoFinder
