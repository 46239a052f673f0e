/*
 * Groups a stream key, its surface handle and capture graph as one value.
 */
package camera.session

import graph.CaptureGraph
import shared.SurfaceHandle
import stream.StreamKey

internal data class ConfiguredOutput(
    val streamId: StreamKey,
    val deferrableSurface: SurfaceHandle,
    val graph: CaptureGraph,
)
