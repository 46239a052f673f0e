package control

import traits.CameraTraits

/** An opened camera and its characteristics. */
class CameraHandle(@JvmField val metadata: CameraTraits)
