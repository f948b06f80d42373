/*
 * Display text and image URL for one popular lesson, marked stable for Compose.
 */
package app.lesson.ui2

import androidx.compose.runtime.Immutable
import app.ui.text.UiText

@Immutable
data class PopularLessonUIModel(
    val id: String,
    val title: UiText,
    val startDateTime: UiText,
    val location: UiText,
    val imageUrl: String,
)
