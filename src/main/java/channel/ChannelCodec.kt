/*
 * Another name for the message codec over any values.
 */
package channel

typealias ChannelCodec = messaging.MessageCodec<Any?>
