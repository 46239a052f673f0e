package pipeline

/** A view of the shared [template] for one template type and operating mode. */
class TemplateCapture(
    @JvmField val template: CaptureTemplate,
    @JvmField val templateType: Int,
    @JvmField val operatingMode: Int,
)
