/*
 * Lets code name delivery.TypefaceDelivery as future.TypefaceTask.
 */
package future

typealias TypefaceTask = delivery.TypefaceDelivery
