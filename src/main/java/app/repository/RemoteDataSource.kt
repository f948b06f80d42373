package app.repository

import app.series.Series
import app.series.SeriesDetails

interface RemoteDataSource {
    suspend fun fetchProfile(memberId: String): SeriesDetails
    suspend fun fetchMembership(memberId: String): Series
    /**
     * Schedule and bookings come back as Any, so callers must cast them.
     */
    fun fetchSchedule(memberId: String, request: ScheduleRequest): Any
    fun fetchBookings(memberId: String, params: BookingParams): Any
}
