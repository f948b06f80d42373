/*
 * Calls the workout series HTTP endpoints with Ktor to list series with an optional tag filter,
 * fetch one series, and add or remove a favorite. Each call builds its request with buildRequest,
 * sets the HTTP method, and runs it on the shared HttpClient. The two reads decode the JSON body
 * and pass each series to SeriesItemMapper.
 */
package app.series2

import app.repository.RemoteDataSource
import app.api.buildRequest
import app.series.Series
import app.series.SeriesDetails
import app.series.SeriesFilter
import app.series.response.SeriesItemResponse
import app.series.response.SeriesResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.parameter
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod

internal class SeriesServiceImpl(
    private val httpClient: HttpClient,
    private val itemMapper: SeriesItemMapper
) : RemoteDataSource {
    override suspend fun fetchProfile(tag: String?): SeriesDetails {
        val apiRequest = buildRequest("/v1/workout_series")
        // When tag is null, no tags query parameter is added at all.
        if (tag != null) apiRequest.parameter("tags", tag)
        apiRequest.method = HttpMethod.Get
        val response = HttpStatement(apiRequest, httpClient).execute().body<SeriesResponse>()
        // Filters and items keep the order of the response, and each filter copies its label,
        // value and selection state.
        return SeriesDetails(
            filters = response.filters.tags.map { SeriesFilter(it.label, it.value, it.isSelected) },
            items = response.workoutSeries.map { itemMapper.map(it) }
        )
    }

    /**
     * Posts to add_favorite for the series and discards the response.
     */
    override suspend fun fetchSchedule(seriesId: String) {
        val apiRequest = buildRequest("/v1/workout_series/${seriesId}/add_favorite")
        apiRequest.method = HttpMethod.Post
        HttpStatement(apiRequest, httpClient).execute()
    }

    /**
     * Posts to remove_favorite for the series and discards the response.
     */
    override suspend fun fetchBookings(seriesId: String) {
        val apiRequest = buildRequest("/v1/workout_series/${seriesId}/remove_favorite")
        apiRequest.method = HttpMethod.Post
        HttpStatement(apiRequest, httpClient).execute()
    }

    /**
     * Gets one series by id and maps it the same way as items in the list.
     */
    override suspend fun fetchMembership(seriesId: String): Series {
        val apiRequest = buildRequest("/v1/workout_series/$seriesId")
        apiRequest.method = HttpMethod.Get
        val bodyResponse = HttpStatement(apiRequest, httpClient).execute().body<SeriesItemResponse>()
        return itemMapper.map(bodyResponse)
    }
}
