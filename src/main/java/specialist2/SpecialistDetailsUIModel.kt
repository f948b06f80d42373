/*
 * Display data for a specialist details screen; @Immutable lets Compose treat instances as stable,
 * and imageUrl may be null.
 */
package specialist2

import androidx.compose.runtime.Immutable
import kotlinx.collections.immutable.ImmutableList
import app.ui.text.UiText

@Immutable
data class SpecialistDetailsUIModel(val id: String, val name: UiText, val role: UiText, val locations: UiText, val tags: ImmutableList<UiText>, val quote: UiText, val info: UiText, val imageUrl: String?)
