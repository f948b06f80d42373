package app.lesson4

import lesson.previous.PreviousLesson

/**
 * Binds one lesson to the callback so it can be passed as a no-argument action.
 */
class LessonClickAction(
    private val onLesson: (PreviousLesson) -> Unit,
    private val lesson: PreviousLesson,
) : () -> Unit {
    override fun invoke() {
        onLesson.invoke(lesson)
    }
}
