/*
 * Lets code name java.util.concurrent.Executor as exec.TaskExecutor.
 */
package exec

typealias TaskExecutor = java.util.concurrent.Executor
