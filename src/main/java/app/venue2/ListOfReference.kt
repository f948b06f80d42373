package app.venue2

import app.venue3.Venue

// Wraps a single venue into a list.
class ListOfReference {
    operator fun invoke(venue: Venue?): List<Venue> {
        return listOfNotNull(venue)
    }

    companion object {
        /**
         * Shared instance, so the map call reuses one object instead of allocating a new one.
         */
        val INSTANCE = ListOfReference()
    }
}
