/*
 * Priority levels for request-parameter changes; DEFAULT is the only level.
 */
package control

enum class RequestPriority {
    DEFAULT
}
