/*
 * Activity detail row keyed by a String id; description, category and categoryType are its only
 * nullable fields.
 */
package app.club.model

data class ActivityDetail(
    val id: String,
    val name: String,
    val description: String?,
    val imageUrl: String,
    val category: String?,
    val categoryType: String?,
    val subCategory: String,
    val subCategoryType: String,
    val proficiency: String
)
