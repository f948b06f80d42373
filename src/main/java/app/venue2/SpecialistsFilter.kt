/*
 * Returns a venue's specialists sorted ascending by sortKey, removing none; ties keep their order.
 */
package app.venue2

import app.venue3.Specialist
import app.venue3.VenueDetails

class SpecialistsFilter {
    operator fun invoke(venue: VenueDetails): List<Specialist> {
        return venue.specialists.sortedBy { it.sortKey }
    }

}
