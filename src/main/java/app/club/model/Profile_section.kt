/*
 * Profile section row with a type, a title and a Long orderingIndex, all non-null.
 */
package app.club.model

data class ProfileSection(
    val type: String,
    val title: String,
    val orderingIndex: Long
)
