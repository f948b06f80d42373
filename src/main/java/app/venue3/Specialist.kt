/*
 * Holds a specialist's profile: role, tags, quote, info, an optional image URL and a list of
 * locations.
 */
package app.venue3

data class Specialist(
    val id: String,
    val name: String,
    val role: String,
    val tags: List<String>,
    val imageUrl: String?,
    val quote: String,
    val info: String,
    val locations: List<String>
)
