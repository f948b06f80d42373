/*
 * Groups the responses given under one feedback id.
 */
package app.venue3

data class VenueFeedback(
    val id: String,
    val response: List<VenueResponse>
)
