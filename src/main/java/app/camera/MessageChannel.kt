/*
 * Gives the channels package's MessageChannel a name within app.camera.
 */
package app.camera

typealias MessageChannel = channels.MessageChannel
