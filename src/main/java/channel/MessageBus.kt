/*
 * Another name for the binary messenger in this package.
 */
package channel

typealias MessageBus = messaging.BinaryMessenger
