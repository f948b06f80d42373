/*
 * Events the venue details screen can emit; OpenDetails carries no data.
 */
package venue.details

sealed class VenueDetailsEvent {
    data object OpenDetails : VenueDetailsEvent()
}
