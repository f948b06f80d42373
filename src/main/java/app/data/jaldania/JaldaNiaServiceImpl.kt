/*
 * Fetches programs over HTTP with the injected Ktor client and turns each response into a
 * JaldaNiaProgram through JaldaNiaProgramMapper. This fulfils the SeriesSource contract, both for
 * a single item by id and for the full list.
 */
package app.data.jaldania

import app.jaldania.JaldaNiaProgram
import app.source.SeriesSource
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import remote.jaldania.response.JaldaNiaProgramItemResponse
import remote.jaldania.response.JaldaNiaProgramsResponse

class JaldaNiaServiceImpl(
    private val httpClient: HttpClient,
    private val mapper: JaldaNiaProgramMapper
) : SeriesSource{

    override suspend fun fetchItems(id: String): JaldaNiaProgram {
        val body = httpClient.get("/v1/les_mills_programs/$id")
            .body<JaldaNiaProgramItemResponse>()
        return mapper.mapProgramItem(body)
    }

    override suspend fun fetchAll(): List<JaldaNiaProgram> {
        val body = httpClient.get("/v1/les_mills_programs")
            .body<JaldaNiaProgramsResponse>()

        // Each list entry goes through the same mapping as a single fetch, so both calls give
        // programs of the same shape.
        return body.programs.map(mapper::mapProgramItem)
    }


}
