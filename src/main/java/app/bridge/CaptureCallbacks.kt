package app.bridge

import java.util.function.Consumer

/** Capture callbacks; errors go to [errorConsumer]. */
class CaptureCallbacks(@JvmField val errorConsumer: Consumer<CaptureError>)
