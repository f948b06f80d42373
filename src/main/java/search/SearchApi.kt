/*
 * Suspending lesson operations: fetching upcoming, alternative, popular and booked lessons,
 * changing, cancelling or booking a lesson, each returning a lesson list, plus a filtered schedule
 * query.
 */
package search

import app.domain.Schedule
import app.lesson2.Lesson
import kotlinx.datetime.LocalDate

interface SearchApi {
    suspend fun fetchUpcomingLessons(venueId: String, scheduledClassType: String): List<Lesson>
    suspend fun getAlternativeLessons(identifiers: String, venueId: String): List<Lesson>
    suspend fun updateLesson(oldId: String, newId: String): List<Lesson>
    suspend fun cancelLesson(id: String): List<Lesson>
    suspend fun bookClass(id: String, list: List<Int>?): List<Lesson>
    suspend fun fetchPopularLessons(): List<Lesson>
    suspend fun getBookedLessons(booked: Boolean, refresh: Boolean): List<Lesson>
    /**
     * The date, category and query parameters are nullable, so any of them can be left unset.
     */
    suspend fun getScheduledClasses(
        venues: String,
        excludeFullyBooked: Boolean,
        date: LocalDate?,
        category: String?,
        query: String?,
    ): Schedule
}
