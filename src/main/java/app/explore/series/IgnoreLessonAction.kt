/*
 * A lesson callback that ignores the lesson it receives.
 */
package app.explore.series

import app.lesson.ui2.PopularLessonUIModel as PopularLessonUiModel

class IgnoreLessonAction : (PopularLessonUiModel) -> Unit {
    override fun invoke(it: PopularLessonUiModel) {}
}
