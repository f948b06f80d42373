/*
 * Profile option naming its section as a String; type, url and isInternal are nullable, and
 * isInternal is a Long.
 */
package app.club.model

data class ProfileOption(
    val title: String,
    val section: String,
    val orderingIndex: Long,
    val icon: String,
    val type: String?,
    val url: String?,
    val isInternal: Long?
)
