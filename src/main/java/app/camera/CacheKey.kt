/*
 * Combines a camera id, a camera configuration, a recording type and an encoder info finder into
 * one value key. Two keys are equal only when all four fields match. The hash mixes the same four
 * fields, plus a fixed zero, in the usual multiply-by-31 chain, so equal keys hash alike as long
 * as each field's own equals and hashCode agree.
 */
package app.camera

import encoder.VideoEncoderInfoFinder

class CacheKey(
    val cameraId: String,
    val cameraConfig: Any,
    val videoRecordingType: Int,
    val videoEncoderInfoFinder: VideoEncoderInfoFinder
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CacheKey) return false
        
        return cameraId == other.cameraId &&
            cameraConfig == other.cameraConfig &&
            videoRecordingType == other.videoRecordingType &&
            videoEncoderInfoFinder == other.videoEncoderInfoFinder
    }
    
    override fun hashCode(): Int {
        var result = cameraId.hashCode()
        result = 31 * result + cameraConfig.hashCode()
        // The Int is added directly rather than hashed. For example, with result 7 and type 2 this
        // step gives 31*7+2 = 219.
        result = 31 * result + videoRecordingType
        // videoCapabilitiesSource is always 0
        result = 31 * result + 0
        result = 31 * result + videoEncoderInfoFinder.hashCode()
        return result
    }
    
    override fun toString(): String {
        return "CacheKey(cameraId=$cameraId, cameraConfig=$cameraConfig, " +
            "videoRecordingType=$videoRecordingType, videoCapabilitiesSource=0, " +
            "videoEncoderInfoFinder=$videoEncoderInfoFinder)"
    }
}
