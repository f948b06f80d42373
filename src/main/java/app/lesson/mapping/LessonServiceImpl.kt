/*
 * Implements SearchApi over Ktor. Each method builds an HttpRequestBuilder with a path, query
 * parameters or a body and an HTTP method, runs it through the shared client, then reads the body
 * into a typed response using bodyNullable and a cast. Lesson payloads go through mapLessons.
 * mapLessons pairs each LessonResponse with a Venue taken from the first list the VenuesObserver
 * emits, then converts the pair with LessonMapper. getScheduledClasses does the same venue lookup
 * inline and also turns filter categories into ScheduleFilter values. No state is kept between
 * calls beyond the three injected collaborators.
 */
package app.lesson.mapping

import app.domain.Schedule
import app.domain.ScheduleFilter
import app.format.apiDateFormat
import app.lesson2.Lesson
import app.remote.model.Response
import app.venue3.Venue
import app.venue2.VenuesObserver
import data.lesson.request.BookLessonRequest
import data.lesson.request.CancelBookingRequest
import lesson.response.LessonResponse
import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import io.ktor.util.reflect.typeInfo
import kotlinx.coroutines.flow.first
import kotlinx.datetime.LocalDate
import kotlinx.datetime.format
import lesson.request.UpdateLessonRequest
import response.AlternativeLessonResponse
import lesson.response.PopularLessonsResponse
import lesson.response.ScheduleResponse
import search.SearchApi

/**
 * The dispatcher supplies venues only. Every method that maps lessons suspends on it after its
 * HTTP call has returned.
 */
internal class LessonServiceImpl(
    private val client: HttpClient,
    private val mapper: LessonMapper,
    private val dispatcher: VenuesObserver,
) : SearchApi {

    /**
     * Filters lessons by venue and class type, and returns them in the order given by the
     * response's data.lessons list.
     */
    override suspend fun fetchUpcomingLessons(venueId: String, scheduledClassType: String): List<Lesson> {
        val request = HttpRequestBuilder().apply {
            url("/v0/lessons")
            parameter("venueId", venueId)
            parameter("scheduled_class_type", scheduledClassType)
            method = HttpMethod.Get
        }
        val response = HttpStatement(request, client).execute()
        // bodyNullable can yield null. Casting that to the non-null Response type throws, so an
        // empty body surfaces as an exception, not as an empty list.
        val lessonResponse = response.call.bodyNullable(
            typeInfo<Response<AlternativeLessonResponse>>()
        ) as Response<AlternativeLessonResponse>
        return mapLessons(lessonResponse.data.lessons)
    }

    /**
     * identifiers goes out as one query value exactly as passed. Any splitting or joining is left
     * to the caller and the server.
     */
    override suspend fun getAlternativeLessons(identifiers: String, venueId: String): List<Lesson> {
        val request = HttpRequestBuilder().apply {
            url("/v0/lessons")
            parameter("identifiers", identifiers)
            parameter("venueId", venueId)
            method = HttpMethod.Get
        }
        val response = HttpStatement(request, client).execute()
        val lessonResponse = response.call.bodyNullable(
            typeInfo<Response<AlternativeLessonResponse>>()
        ) as Response<AlternativeLessonResponse>
        return mapLessons(lessonResponse.data.lessons)
    }

    /**
     * The PUT, DELETE and POST calls share the path /v0/lessons/ and differ only by method and
     * body type. Each reads a single LessonResponse and wraps it in a one-element list so it can
     * reuse mapLessons.
     */
    override suspend fun updateLesson(oldId: String, newId: String): List<Lesson> {
        val request = HttpRequestBuilder().apply {
            url("/v0/lessons/")
            setBody(UpdateLessonRequest(oldId, newId))
            method = HttpMethod.Put
        }
        val response = HttpStatement(request, client).execute()
        val lessonResponse = response.call.bodyNullable(
            typeInfo<Response<LessonResponse>>()
        ) as Response<LessonResponse>
        return mapLessons(listOf(lessonResponse.data))
    }

    override suspend fun cancelLesson(id: String): List<Lesson> {
        val request = HttpRequestBuilder().apply {
            url("/v0/lessons/")
            setBody(CancelBookingRequest(id))
            method = HttpMethod.Delete
        }
        val response = HttpStatement(request, client).execute()
        val lessonResponse = response.call.bodyNullable(
            typeInfo<Response<LessonResponse>>()
        ) as Response<LessonResponse>
        return mapLessons(listOf(lessonResponse.data))
    }

    /**
     * list may be null and is passed unchanged into BookLessonRequest.
     */
    override suspend fun bookClass(id: String, list: List<Int>?): List<Lesson> {
        val request = HttpRequestBuilder().apply {
            url("/v0/lessons/")
            setBody(BookLessonRequest(id, list))
            method = HttpMethod.Post
        }
        val response = HttpStatement(request, client).execute()
        val lessonResponse = response.call.bodyNullable(
            typeInfo<Response<LessonResponse>>()
        ) as Response<LessonResponse>
        return mapLessons(listOf(lessonResponse.data))
    }

    override suspend fun fetchPopularLessons(): List<Lesson> {
        val request = HttpRequestBuilder().apply {
            // The include filter is written into the URL string rather than added with
            // parameter(). The body is read as a bare PopularLessonsResponse without the Response
            // wrapper.
            url("/v1/recommendations?include=group_lessons")
            method = HttpMethod.Get
        }
        val response = HttpStatement(request, client).execute()
        val popularResponse = response.call.bodyNullable(
            typeInfo<PopularLessonsResponse>()
        ) as PopularLessonsResponse
        return mapLessons(popularResponse.lessons)
    }

    override suspend fun getBookedLessons(booked: Boolean, refresh: Boolean): List<Lesson> {
        val request = HttpRequestBuilder().apply {
            url("/v0/lessons")
            // parameter() sends Booleans by their string form, so booked=true becomes the query
            // value "true".
            parameter("booked", booked)
            parameter("refresh", refresh)
            method = HttpMethod.Get
        }
        val response = HttpStatement(request, client).execute()
        val lessonResponse = response.call.bodyNullable(
            typeInfo<Response<AlternativeLessonResponse>>()
        ) as Response<AlternativeLessonResponse>
        return mapLessons(lessonResponse.data.lessons)
    }

    override suspend fun getScheduledClasses(
        venues: String,
        excludeFullyBooked: Boolean,
        date: LocalDate?,
        category: String?,
        query: String?,
    ): Schedule {
        val request = HttpRequestBuilder().apply {
            url("/v1/scheduled_classes")
            parameter("venues", venues)
            parameter("exclude_fully_booked", excludeFullyBooked)
            // Optional filters are added only when non-null. For example, a null category with
            // query "spin" sends only the query parameter. The date is rendered with
            // apiDateFormat.
            date?.let { parameter("date", it.format(apiDateFormat)) }
            category?.let { parameter("category", it) }
            query?.let { parameter("query", it) }
            method = HttpMethod.Get
        }
        val response = HttpStatement(request, client).execute()
        val scheduleResponse = response.call.bodyNullable(
            typeInfo<ScheduleResponse>()
        ) as ScheduleResponse
        // The venue lookup runs after the schedule request, so a slow first emission delays the
        // whole call. With duplicate venue ids, associateBy keeps the last one.
        val venueList = dispatcher.observeVenues().first()
        val venueMap = venueList.associateBy { it.id }
        // shortLabel falls back to label. An item with label "Yoga" and no shortLabel yields
        // "Yoga" for both.
        val filterList = scheduleResponse.filter.categories.map { item ->
            ScheduleFilter(
                id = item.category,
                label = item.label,
                shortLabel = item.shortLabel ?: item.label,
                iconUrl = item.icon,
                biggerIconUrl = item.biggerIcon,
                isSelected = item.isSelected
            )
        }
        // getValue throws for any lesson whose venueId has no venue. One unknown id fails the
        // whole schedule, including the filters already built.
        val mapped = scheduleResponse.lessons.map { response ->
            mapper.toLesson(response, venueMap.getValue(response.venueId))
        }
        // banner is always null for schedules built here.
        return Schedule(
            filters = filterList,
            lessons = mapped,
            noResultsMessage = scheduleResponse.noResults,
            banner = null
        )
    }

    /**
     * The venues are the first list observeVenues() emits. Every lesson's venueId must match a venue id, or getValue throws
     * NoSuchElementException and no lessons are returned. If venues share an id, associateBy keeps
     * the last one.
     */
    private suspend fun mapLessons(array: List<LessonResponse>): List<Lesson> {
        // first() waits for the first emission and throws NoSuchElementException if the flow
        // completes without emitting.
        val venues = dispatcher.observeVenues().first()
        val venuesMap: Map<String, Venue> = venues.associateBy { it.id }
        return array.map { mapper.toLesson(it, venuesMap.getValue(it.venueId)) }
    }
}
