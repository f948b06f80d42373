/*
 * Compose state for one venue, with optional disabled details.
 */
package venue.ui

import androidx.compose.runtime.Immutable

@Immutable
data class VenueUIModel(
    val id: String,
    val name: String,
    val phoneNumber: String?,
    val isFavorite: Boolean,
    val isDisabled: Boolean,
    val disabledDetails: VenueDisabledDetailsUIModel?
) {
    /**
     * Returns a copy with only the favorite flag changed.
     */
    fun withFavorite(favorite: Boolean) = copy(isFavorite = favorite)
}
