package camera

/** What a camera tells about itself: its state, followed as live data. */
interface CameraInfo {
    fun cameraStateData(): androidx.lifecycle.LiveValue?
}
