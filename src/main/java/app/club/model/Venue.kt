/*
 * Immutable venue record whose nullable title, body and website URL fields accompany the Long
 * disabled value.
 */
package app.club.model

data class Venue(
    val id: String,
    val name: String,
    val phoneNumber: String?,
    val isFavorite: Long,
    val isDisabled: Long,
    val disabledMessageTitle: String?,
    val disabledMessageBody: String?,
    val disabledWebsiteUrl: String?
)
