package push.api

import app.venue3.Venue
import app.venue3.VenueDetails
import app.venue3.VenueFeedback

interface PushTokenApi {

    /**
     * Returns the details of the venue with this id.
     */
    suspend fun getVenueDetails(id: String): VenueDetails

    suspend fun getVenues(): List<Venue>

    suspend fun syncToken(feedback: VenueFeedback)
}
