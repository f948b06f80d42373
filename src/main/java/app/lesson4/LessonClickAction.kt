/*
 * Wraps one lesson and a callback, so invoking this object calls the callback with that lesson.
 */
package app.lesson4

import lesson.previous.PreviousLessonUIModel

class LessonClickAction(
    private val onLesson: (PreviousLessonUIModel) -> Unit,
    private val lesson: PreviousLessonUIModel,
) : () -> Unit {
    override fun invoke() {
        onLesson.invoke(lesson)
    }
}
