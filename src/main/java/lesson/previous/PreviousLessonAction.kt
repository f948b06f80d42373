/*
 * Closed set of previous-lesson actions, so a when over it covers every case without else.
 */
package lesson.previous

sealed class PreviousLessonAction {

    data class OpenPreviousLessonsSheet(
        val lessonTypeId: String,
        val venueId: String,
        val lessonTypeTitle: String,
        val venueName: String
    ) : PreviousLessonAction()

    data object OpenOutOfContractCTA : PreviousLessonAction()
}
