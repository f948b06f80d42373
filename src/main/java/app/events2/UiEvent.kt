/*
 * Sealed UI event type whose one case asks to show an ErrorCause.
 */
package app.events2

import app.error.ErrorCause

sealed class UiEvent {
    data class ShowError(val cause: ErrorCause) : UiEvent()
}
