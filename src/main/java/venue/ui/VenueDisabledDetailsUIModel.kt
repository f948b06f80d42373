/*
 * Title, body and website link for a disabled venue's message.
 */
package venue.ui

import androidx.compose.runtime.Immutable

@Immutable
data class VenueDisabledDetailsUIModel(
    val messageTitle: String,
    val messageBody: String,
    val websiteUrl: String
)
