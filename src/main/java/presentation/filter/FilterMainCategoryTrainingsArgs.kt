/*
 * Holds one nullable String id as a data class with value equality and copy.
 */
package presentation.filter

data class FilterMainCategoryTrainingsArgs(
    val id: String?
)
