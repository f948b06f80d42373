package app.club.model

/**
 * Section row; all three fields are required, orderingIndex is Long.
 */
data class Profile_section(
    val type: String,
    val title: String,
    val orderingIndex: Long
)
