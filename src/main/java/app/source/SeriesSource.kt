package app.source

import java.io.Serializable

/**
 * Results are typed only as Serializable, so callers cast to the concrete type they expect.
 */
interface SeriesSource {

    suspend fun fetchItems(token: String): Serializable?

    suspend fun fetchAll(): Serializable?
}
