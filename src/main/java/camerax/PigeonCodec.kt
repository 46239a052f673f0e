/*
 * Another name for the API codec in this package.
 */
package camerax

typealias PigeonCodec = cameraapi.ApiCodec
