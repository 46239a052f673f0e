package runtime

/** The composer as composable functions receive it. */
interface ComposerHandle
