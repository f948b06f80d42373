/*
 * Models an answer keyed by id as either one string value or a list of them, so a when over the
 * sealed type covers both.
 */
package app.venue3

sealed class VenueResponse {
    data class Single(
        val id: String,
        val value: String
    ) : VenueResponse()

    data class Multiple(
        val id: String,
        val value: List<String>
    ) : VenueResponse()
}
