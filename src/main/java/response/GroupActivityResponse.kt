package response

import app.activity.ActivityCategory
import app.activity.ActivityDetails
import app.activity.SubCategory
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("nl.syrirel.remote.lesson.response.GroupActivityResponse")
class GroupActivityResponse(
    val id: String,
    val name: String,
    val category: String?,
    @SerialName("subcategory")
    val subCategory: String?,
    val description: String?,
    val imageUrl: String
) {
    /**
     * A null category stays null, while a null subcategory becomes an empty string wrapped in
     * OtherSubCategory, so the domain object always gets a subcategory. A category of "yoga"
     * becomes ActivityCategory.Other("yoga").
     */
    fun toDomain(): ActivityDetails = ActivityDetails(
        name = name,
        id = id,
        description = description,
        category = category?.let(ActivityCategory::Other),
        subCategory = subCategory.orEmpty().let(SubCategory::OtherSubCategory),
        imageUrl = imageUrl,
    )

    /**
     * Reference identity returns early; otherwise all six properties must be equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is GroupActivityResponse) {
            return false
        }
        return id == other.id && name == other.name && category == other.category && subCategory == other.subCategory && description == other.description && imageUrl == other.imageUrl
    }

    /**
     * The nullable category, subCategory and description add 0 when null, and each step first
     * multiplies the running result by 31.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + (category?.hashCode() ?: 0)
        result = 31 * result + (subCategory?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + imageUrl.hashCode()
        return result
    }

    override fun toString(): String =
        "GroupActivityResponse(id=$id, name=$name, category=$category, subCategory=$subCategory, description=$description, imageUrl=$imageUrl)"
}
