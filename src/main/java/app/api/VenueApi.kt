/*
 * Declares suspending venue calls; four return Any, so callers must cast their results.
 */
package app.api

import java.io.Serializable

interface VenueApi {
    suspend fun loadPlan(venueId: String): Any
    suspend fun loadSchedule(venueId: String): Any
    suspend fun loadSpecialists(venueId: String): Any
    suspend fun loadVenues(id: String): Any
    suspend fun fetchSession(): Serializable
}
