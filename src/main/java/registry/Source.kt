package registry

/** The source a bridge was created from. */
open class Source
