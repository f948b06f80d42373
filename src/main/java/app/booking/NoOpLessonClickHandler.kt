/*
 * Lesson click handler that ignores every lesson it receives.
 */
package app.booking

import booking2.BookedLessonUIModel as BookedLesson

internal class NoOpLessonClickHandler() : (BookedLesson) -> Unit {
    override fun invoke(it: BookedLesson): Unit = Unit
}
