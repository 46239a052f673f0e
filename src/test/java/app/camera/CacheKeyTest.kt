/*
 * Checks that CacheKey behaves as a value: equal fields compare equal, a different recording type
 * breaks equality, and hashCode and toString are pinned using a finder whose own hashCode and
 * toString are fixed.
 */
package app.camera

import encoder.VideoEncoderInfoFinder
import org.junit.Assert.*
import org.junit.Test

class CacheKeyTest {
    @Test fun cacheKey1_valueKeyForCapabilityCaching() {
        val finder = object : VideoEncoderInfoFinder() {
            override fun hashCode() = 7
            override fun toString() = "finder"
        }
        val key = CacheKey("0", "cfg", 1, finder)
        assertEquals(key, CacheKey("0", "cfg", 1, finder)); assertNotEquals(key, CacheKey("0", "cfg", 2, finder))
        assertEquals(-1319083756, key.hashCode())
        assertEquals("CacheKey(cameraId=0, cameraConfig=cfg, videoRecordingType=1, videoCapabilitiesSource=0, videoEncoderInfoFinder=finder)", key.toString())
    }
}
