/*
 * Carries the message title, body and website URL for a disabled venue; it is Serializable so that
 * Venue can be.
 */
package app.venue3

import java.io.Serializable

data class VenueDisabledDetails(
    val messageTitle: String,
    val messageBody: String,
    val websiteUrl: String
) : Serializable
