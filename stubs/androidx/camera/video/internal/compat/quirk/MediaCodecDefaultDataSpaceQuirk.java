// Stand-in for a CameraX video quirk class (androidx.camera.video): present only when registered.
package androidx.camera.video.internal.compat.quirk;

/** A device quirk of the video encoder; the device quirk set holds one when the device has it. */
public final class MediaCodecDefaultDataSpaceQuirk {
}
