/*
 * Declares suspending remote calls that fetch trainings and a summary and store a venue id.
 */
package remote

import app.awards2.Awards
import app.awards2.LanvoVik

interface RemoteSource {
    suspend fun fetchTrainings(): LanvoVik

    suspend fun fetchSummary(): Awards

    suspend fun store(venueId: String?)
}
