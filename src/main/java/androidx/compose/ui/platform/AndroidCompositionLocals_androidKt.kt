package androidx.compose.ui.platform

/** The Android locals: [a] the configuration, [b] the context. */
object AndroidCompositionLocals_androidKt {
    @JvmField val a = locals.UiLocal("LocalConfiguration")
    @JvmField val b = locals.UiLocal("LocalContext")
}
