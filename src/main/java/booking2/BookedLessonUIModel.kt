/*
 * Immutable display data for one booked lesson, with text already held as UiText values, an
 * optional icon URL and a cancelled flag.
 */
package booking2

import androidx.compose.runtime.Immutable
import app.ui.text.UiText

@Immutable
data class BookedLessonUIModel(
    val id: String,
    val title: UiText,
    val subtitle: UiText?,
    val status: UiText,
    val startTime: UiText.GreetingState,
    val endTime: UiText.GreetingState,
    val location: UiText.GreetingState,
    val iconUrl: String?,
    val isCancelled: Boolean,
)
