/*
 * Cancels a lesson remotely, then refreshes performance data.
 */
package lesson

import fitness.performance.access.PerformanceRefresher

class CancelLesson(
    private val remote: LessonRemote,
    private val client: PerformanceRefresher
) {

    suspend operator fun invoke(lessonId: String) {
        remote.cancelLesson(lessonId)
        // Skipped when the cancel call throws.
        client.refresh()
    }
}
