/*
 * Fetches categories over HTTP with Ktor and maps them to MainCategory as a RecentsSource. Each
 * call builds a request for its path, decodes the body into a response type, and hands that to
 * CategoryMapper.
 */
package app.remote.categories

import app.category.MainCategory
import app.recents.api.RecentsSource
import app.api.buildRequest
import app.remote.categories2.CategoriesResponse
import app.remote.categories2.CategoryItemResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get

class CategoriesServiceImpl(
    private val client: HttpClient,
    private val mapper: CategoryMapper,
) : RecentsSource {

    override suspend fun getCategory(id: String): MainCategory {
        val request = buildRequest("/v1/categories/$id")

        val response = client.get(request).body<CategoryItemResponse>()
        return mapper.toCategory(response)
    }

    override suspend fun getCategories(): List<MainCategory> {
        val request = buildRequest("/v1/categories")

        val response = client.get(request).body<CategoriesResponse>()
        // Each list entry goes through the same per-item mapping that getCategory uses.
        return response.categories.map(mapper::toCategory)
    }
}
