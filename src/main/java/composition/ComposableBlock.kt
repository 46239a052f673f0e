package composition

/** A composable body: (composer, changed flags). */
typealias ComposableBlock = (runtime.ComposerHandle, Int) -> Unit
