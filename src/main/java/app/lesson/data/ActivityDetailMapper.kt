/*
 * Builds an ActivityDetail from the nine columns in the order the select returns them; only
 * description, category and categoryType may be null.
 */
package app.lesson.data

import app.callbacks.Function9
import app.club.model.ActivityDetail

class ActivityDetailMapper : Function9<String, String, String?, String, String?, String?, String, String, String, ActivityDetail> {
  override fun invoke(
    id: String,
    name: String,
    description: String?,
    imageUrl: String,
    category: String?,
    categoryType: String?,
    subCategory: String,
    subCategoryType: String,
    proficiency: String,
  ): ActivityDetail = ActivityDetail(
    id,
    name,
    description,
    imageUrl,
    category,
    categoryType,
    subCategory,
    subCategoryType,
    proficiency
  )
}
