/*
 * Makes the bridge's reply handler available under the same name in the webview package.
 */
package webview

typealias ReplyHandler = webviewbridge.ReplyHandler
