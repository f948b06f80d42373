/*
 * Holds an overall award count alongside awards grouped into categories.
 */
package app.awards2

data class Awards(
    val count: Int,
    val categories: List<Category>
)
