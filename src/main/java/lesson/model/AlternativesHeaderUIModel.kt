/*
 * Immutable header model pairing a title text with a club text.
 */
package lesson.model

import androidx.compose.runtime.Immutable
import app.ui.text.UiText

@Immutable
data class AlternativesHeaderUIModel(
    val title: UiText,
    val club: UiText,
)
