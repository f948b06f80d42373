/*
 * Serializable wrapper for the list of filter categories, with equality and hashing delegated to
 * that list.
 */
package response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("nl.syrirel.remote.lesson.response.FilterResponse")
internal class FilterResponse(
    val category: List<FilterCategoryResponse>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is FilterResponse) {
            return false
        }
        // List equality is order-sensitive, so the same categories in another order compare
        // unequal.
        return category == other.category
    }

    override fun hashCode(): Int = category.hashCode()

    override fun toString(): String = "FilterResponse" + '('.toString() + "category=" + category + ')'.toString()
}
