/*
 * Models an activity's subcategory as either Hiit or OtherSubCategory, each holding a name.
 */
package app.activity

import java.io.Serializable

sealed class SubCategory: Serializable {
    abstract val name: String
    data class Hiit(override val name: String): SubCategory()
    data class OtherSubCategory(override val name: String): SubCategory()
}
