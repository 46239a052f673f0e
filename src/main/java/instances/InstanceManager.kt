/*
 * Lets code refer to webview.WeakRefCleaner by the name InstanceManager.
 */
package instances

typealias InstanceManager = webview.WeakRefCleaner
