/*
 * Screen actions that carry either a widget's text or the next lesson.
 */
package widget

import app.lesson2.Lesson

sealed class ScreenAction {
    data class WidgetText(val text: String) : ScreenAction()
    data class NextLesson(val lesson: Lesson) : ScreenAction()
}
