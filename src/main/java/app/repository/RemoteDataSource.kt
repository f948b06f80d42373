package app.repository

import app.series.Series
import app.series.SeriesDetails

interface RemoteDataSource {
    /** The series list and its tag filters; a null tag lists every series. */
    suspend fun fetchProfile(tag: String?): SeriesDetails
    suspend fun fetchMembership(seriesId: String): Series
    /** Adds the series to the member's favorites. */
    suspend fun fetchSchedule(seriesId: String)
    /** Removes the series from the member's favorites. */
    suspend fun fetchBookings(seriesId: String)
}
