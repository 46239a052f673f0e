package adapter

/** A use-case combination the camera can't take. */
class AdapterException(cause: Throwable) : Exception(cause)
