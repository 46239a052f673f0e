package dispatch

import android.util.Range

/** The features a stream-spec resolution must honour. */
data class FeatureSettings(
    @JvmField val cameraMode: Int,
    @JvmField val requiredMaxBitDepth: Int,
    @JvmField val videoRequired: Boolean,
    @JvmField val stabilization: Any?,
    @JvmField val ultraHdr: Boolean,
    @JvmField val highSpeed: Boolean,
    @JvmField val featureComboInvocation: Boolean,
    @JvmField val featureComboRequired: Boolean,
    @JvmField val targetFrameRate: Range<*>,
    @JvmField val strictFrameRate: Boolean
) {
    companion object {
        /** A copy with new values for the fields whose bit is clear in [mask]: 128 = featureComboRequired, 256 = targetFrameRate. */
        @JvmStatic
        fun copy(settings: FeatureSettings, featureComboRequired: Boolean, targetFrameRate: Range<*>?, mask: Int): FeatureSettings =
            settings.copy(
                featureComboRequired = if (mask and 128 != 0) settings.featureComboRequired else featureComboRequired,
                targetFrameRate = if (mask and 256 != 0) settings.targetFrameRate else targetFrameRate!!
            )
    }
}
