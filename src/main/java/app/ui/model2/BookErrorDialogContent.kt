/*
 * Dialog texts, each of which may be null, plus an isBooking flag, marked immutable for Compose.
 */
package app.ui.model2

import androidx.compose.runtime.Immutable
import app.ui.text.UiText

@Immutable
data class BookErrorDialogContent(
    val isBooking: Boolean,
    val title: UiText?,
    val body: UiText?,
    val button: UiText?
)
