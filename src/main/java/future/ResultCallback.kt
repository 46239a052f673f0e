/*
 * Lets code name futures.ResultCallback fixed to Any? as future.ResultCallback.
 */
package future

typealias ResultCallback = futures.ResultCallback<Any?>
