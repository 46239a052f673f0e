/*
 * StatusTask is another name for failures.FailureRunnable.
 */
package tasks

typealias StatusTask = failures.FailureRunnable
