/*
 * Fetches award data over HTTP with the Ktor client and turns the decoded bodies into app models,
 * passing each award through AwardMapper. Two calls read data, and store posts a seen marker for
 * one award.
 */
package remote.awards

import app.awards2.Awards
import app.awards2.Category
import app.awards2.LanvoVik
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.post
import remote.RemoteSource
import remote.awards.response.AwardsResponse
import remote.awards.response.LanvoVikResponse

class AwardsServiceImpl(
    private val client: HttpClient,
    private val mapper: AwardMapper,
) : RemoteSource {

    override suspend fun fetchSummary(): Awards {
        val response = client.get("/v1/awards")
            .body<AwardsResponse>()
        // Categories keep the order of the response, and each award inside one is mapped on its
        // own.
        return Awards(count = response.count, categories = response.categories.map { category ->
            Category(category.title, category.awards.map { mapper.toAward(it) })
        })
    }

    override suspend fun fetchTrainings(): LanvoVik {
        val response = client.get("/v1/awards/recent")
            .body<LanvoVikResponse>()
        // LanvoVik holds only the mapped list of recent awards.
        return LanvoVik(awards = response.awards.map(mapper::toAward))
    }

    override suspend fun store(awardId: String?) {
        // A null id sends no request and returns at once.
        if (awardId == null) return
        client.post("/v1/awards/$awardId/seen")
    }
}
