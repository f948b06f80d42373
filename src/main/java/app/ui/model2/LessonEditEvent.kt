/*
 * An event is either Close or ChangeDateTime, and ChangeDateTime carries the current lesson,
 * activity and venue ids.
 */
package app.ui.model2

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable

@Stable
sealed class LessonEditEvent {

    @Immutable
    data object Close: LessonEditEvent()

    @Immutable
    data class ChangeDateTime(
        val currentLessonId: String,
        val activityId: String,
        val venueId: String
    ): LessonEditEvent()
}
