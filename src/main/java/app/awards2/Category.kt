/*
 * Groups a list of awards under one display title.
 */
package app.awards2

data class Category(
    val title: String,
    val awards: List<Award>
)
