/*
 * Wraps a single lesson id in an argument holder marked immutable for Compose.
 */
package app.ui.model2

import androidx.compose.runtime.Immutable

@Immutable
data class LessonDetailsArgs(val lessonId: String)
