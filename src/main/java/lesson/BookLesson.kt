/*
 * Books a lesson through the remote, then refreshes performance data.
 */
package lesson

import fitness.performance.access.PerformanceRefresher

class BookLesson(
    private val remote: LessonRemote,
    private val client: PerformanceRefresher
) {

    suspend operator fun invoke(
        lessonId: String,
        participantIds: List<Int>?
    ) {
        remote.bookLesson(lessonId, participantIds)
        // Runs only after the booking returns without throwing.
        client.refresh()
    }
}
