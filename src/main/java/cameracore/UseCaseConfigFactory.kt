package cameracore

/** Makes the default configs of use cases. */
open class UseCaseConfigFactory
