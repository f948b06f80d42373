/*
 * Declares one suspending operation, refresh, that takes no input and returns no result.
 */
package app.lesson.api

interface LessonRefresher {
    suspend fun refresh()
}
