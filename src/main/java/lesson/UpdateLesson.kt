package lesson

import fitness.performance.access.PerformanceRefresher

class UpdateLesson(
    private val remote: LessonRemote,
    private val client: PerformanceRefresher
) {

    suspend operator fun invoke(
        lessonId: String,
        newLessonId: String
    ) {
        // The refresh follows only if the update succeeds.
        remote.updateLesson(lessonId, newLessonId)
        client.refresh()
    }
}
