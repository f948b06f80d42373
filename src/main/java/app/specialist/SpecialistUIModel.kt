/*
 * Holds one specialist's id, name, role and optional image URL for display.
 */
package app.specialist

import androidx.compose.runtime.Immutable
import app.ui.text.UiText

@Immutable
data class SpecialistUIModel(
    val id: String,
    val name: UiText,
    val role: UiText,
    val imageUrl: String?,
)
