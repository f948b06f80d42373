/*
 * Immutable model of one alternative lesson; display fields are UiText, and availability is an
 * optional plain string.
 */
package lesson.model

import androidx.compose.runtime.Immutable
import app.ui.text.UiText

@Immutable
data class AlternativeLessonUIModel(
    val id: String,
    val date: UiText,
    val startTime: UiText,
    val endTime: UiText,
    val instructor: UiText,
    val availability: String?,
    val isBooked: Boolean,
    val isFull: Boolean,
)
