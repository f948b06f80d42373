/*
 * Drops disabled venues and keeps the rest in their original order.
 */
package app.venue2

import app.venue3.Venue

class FavoriteVenuesFilter {
    operator fun invoke(venues: List<Venue>): List<Venue> {
        return venues.filter { !it.isDisabled }
    }
}
