package specialist2

import androidx.compose.runtime.Immutable
import M7.b_2
import app.ui.text.UiText

/**
 * Lets Compose skip recomposition when an equal instance is passed; imageUrl is the only nullable
 * field.
 */
@Immutable
data class SpecialistDetailsUIModel(val id: String, val name: UiText, val role: UiText, val locations: UiText, val tags: b_2<UiText>, val quote: UiText, val info: UiText, val imageUrl: String?)
