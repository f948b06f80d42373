package search

import app.domain.Schedule
import app.lesson2.Lesson
import f8.j

interface SearchApi {
    suspend fun searchWorkouts(query: String): List<Lesson>
    suspend fun searchVideos(query: String, category: String): List<Lesson>
    suspend fun filterWorkouts(isLocked: Boolean, isPopular: Boolean): List<Lesson>
    suspend fun searchTags(query: String, tag: String): List<Lesson>
    /**
     * Unlike the other lookups, this one returns a Schedule rather than a list of lessons.
     */
    suspend fun queryFiltered(query: String, isFiltered: Boolean, filters: j, category: String, sortOrder: String): Schedule
    suspend fun loadAll(): List<Lesson>
    suspend fun searchByIds(query: String, ids: List<Int>): List<Lesson>
    suspend fun searchNames(query: String, name: String): List<Lesson>
}
