package nodes

/** A capture node: the request in progress and the bridge that tags its images. */
class CaptureNodeState(@JvmField var currentRequest: Any?, @JvmField var bridge: Any?)
