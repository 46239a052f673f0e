/*
 * Checks that ConfiguredOutput behaves as a value type. Two instances built from the same key and
 * surface, with equal but separately created graphs, are equal and share a hash code. A copy with
 * a different graph is not equal. component1 returns the key itself, and toString follows the data
 * class layout.
 */
package camera.session

import graph.CaptureGraph
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import shared.SurfaceHandle
import stream.StreamKey

@RunWith(RobolectricTestRunner::class)
class ConfiguredOutputTest {
    @Test
    fun configuredOutput_valueEquality() {
        val key = StreamKey(1)
        val surface = SurfaceHandle(null)
        val a = ConfiguredOutput(key, surface, CaptureGraph("0"))
        val b = ConfiguredOutput(key, surface, CaptureGraph("0"))
        assertEquals(a, b)
        assertEquals(a.hashCode(), b.hashCode())
        assertNotEquals(a, a.copy(graph = CaptureGraph("1")))
        assertSame(key, a.component1())
        assertTrue(a.toString().startsWith("ConfiguredOutput(streamId=StreamKey(value=1), deferrableSurface="))
    }
}
