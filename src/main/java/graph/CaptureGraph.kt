package graph

/** A camera's configured capture graph, named by its camera id. */
data class CaptureGraph(val cameraId: String)
