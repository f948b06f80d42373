/*
 * Rebuilds every venue with isFavorite set only where its id equals favoriteId, which clears any
 * earlier flag and keeps the other fields.
 */
package app.venue2

import app.venue3.Venue

class FavoriteMarkingFunction(private val venues: List<Venue>) {
    operator fun invoke(favoriteId: String?): List<Venue> {
        return venues.map { venue ->
            val isFavorite = venue.id == favoriteId
            val id = venue.id
            val name = venue.name
            Venue(id, name, venue.phoneNumber, isFavorite, venue.isDisabled, venue.disabledDetails)
        }
    }
}
