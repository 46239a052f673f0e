/*
 * Makes messaging.BinaryMessenger reachable under the messenger package as well.
 */
package messenger

typealias BinaryMessenger = messaging.BinaryMessenger
