package lesson

import fitness.performance.access.PerformanceRefresher

class UpdateLesson(
    private val remote: LessonRemote,
    private val client: PerformanceRefresher
) {

    suspend operator fun invoke(
        lessonId: String,
        status: String?
    ) {
        // Status is passed as text; refresh follows only if the update succeeds.
        remote.updateLesson(lessonId, status)
        client.refresh()
    }
}
