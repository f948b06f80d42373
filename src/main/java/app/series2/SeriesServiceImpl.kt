package app.series2

import H7.v_2
import app.repository.RemoteDataSource
import app.request.addQuery
import app.series.Series
import app.series.SeriesDetails
import app.series.SeriesFilter
import app.series.response.SeriesItemResponse
import app.series.response.SeriesResponse
import e6.a_2
import kotlin.reflect.typeOf
import r6.g
import remote.awards.AwardsRequest
import u6.w_2

internal class SeriesServiceImpl(
    private val httpClient: a_2,
    private val itemMapper: SeriesItemMapper
) : RemoteDataSource {
    /**
     * Lists series and their filters. A null tag sends no "tags" query, and each series is mapped
     * as in fetchMembership.
     */
    override suspend fun fetchProfile(tag: String?): SeriesDetails {
        val apiRequest = AwardsRequest.create("/v1/workout_series")
        if (tag != null) apiRequest.addQuery("tags", tag)
        apiRequest.c(w_2.b)
        val apiResponse = g(apiRequest, httpClient).c()
        val apiCall = apiResponse.b()
        // Type information used to deserialize the response body
        val responseType = typeOf<SeriesResponse>()
        val typeInfo = E6.a_2(SeriesResponse::class, v_2.e(responseType), responseType)
        // The cast throws if the body is not read as a SeriesResponse.
        val response = apiCall.a(typeInfo) as SeriesResponse
        return SeriesDetails(
            tags = response.filter.filters.map { SeriesFilter(it.label, it.value, it.isSelected) },
            series = response.workoutSeries.map { itemMapper.map(it) }
        )
    }

    /**
     * Adds the series to favorites; any response body is ignored.
     */
    override suspend fun fetchSchedule(seriesId: String) {
        val apiRequest = AwardsRequest.create("/v1/workout_series/${seriesId}/add_favorite")
        apiRequest.c(w_2.c)
        g(apiRequest, httpClient).c()
    }

    /**
     * Removes the series from favorites; any response body is ignored.
     */
    override suspend fun fetchBookings(seriesId: String) {
        val apiRequest = AwardsRequest.create("/v1/workout_series/${seriesId}/remove_favorite")
        apiRequest.c(w_2.c)
        g(apiRequest, httpClient).c()
    }

    /**
     * Loads one series by id and maps it the same way as each entry in the list.
     */
    override suspend fun fetchMembership(seriesId: String): Series {
        val apiRequest = AwardsRequest.create("/v1/workout_series/$seriesId")
        apiRequest.c(w_2.b)
        val apiResponse = g(apiRequest, httpClient).c()
        val apiCall = apiResponse.b()
        val responseType = typeOf<SeriesItemResponse>()
        val typeInfo = E6.a_2(SeriesItemResponse::class, v_2.e(responseType), responseType)
        val bodyResponse = apiCall.a(typeInfo) as SeriesItemResponse
        return itemMapper.map(bodyResponse)
    }
}
