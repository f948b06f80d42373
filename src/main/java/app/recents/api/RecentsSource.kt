package app.recents.api

import app.category.MainCategory

/**
 * The main training categories from the backend: all of them, or one by id.
 */
interface RecentsSource {
    suspend fun getCategory(id: String): MainCategory
    suspend fun getCategories(): List<MainCategory>
}
