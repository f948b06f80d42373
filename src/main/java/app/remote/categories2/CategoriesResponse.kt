/*
 * Serializable wrapper whose categories array decodes into CategoryItemResponse entries.
 */
package app.remote.categories2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("nl.syrirel.remote.categories.response.CategoriesResponse")
data class CategoriesResponse(
    val categories: List<CategoryItemResponse>,
)
