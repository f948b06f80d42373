/*
 * Sealed navigation requests: open a given URL, close, or go home.
 */
package app.events2

sealed class NavigationEvent {
    data class OpenUrl(val url: String): NavigationEvent()
    data object Close: NavigationEvent()
    data object OpenHome: NavigationEvent()
}
