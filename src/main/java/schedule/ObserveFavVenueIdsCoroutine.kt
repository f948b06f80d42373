/*
 * Joins venue ids into one comma-separated string, so [a, b] becomes a,b.
 */
package schedule

internal object ObserveFavVenueIdsCoroutine {
    suspend fun invokeSuspend(venueIds: List<String>): String {
        return venueIds.joinToString(",")
    }
}
