/*
 * Source of the text shown when a notification carries no message of its own.
 */
package app.webview2

interface MessageProvider {
    fun getFallbackMessage(): String
}
