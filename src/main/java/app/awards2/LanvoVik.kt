/*
 * Wraps a plain list of awards with no category grouping.
 */
package app.awards2

data class LanvoVik(
    val awards: List<Award>
)
