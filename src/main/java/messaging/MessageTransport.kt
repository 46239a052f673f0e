package messaging

/** The messenger as the engine hands it to plugins. */
interface MessageTransport : BinaryMessenger
