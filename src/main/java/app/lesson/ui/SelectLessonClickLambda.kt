/*
 * Binds one selectable lesson to a selection callback, giving a click handler that takes no
 * arguments.
 */
package app.lesson.ui

import lesson.model.AlternativeLessonUIModel
import option.OptionItem.Selectable as OptionItem

class SelectLessonClickLambda(
    private val onSelect: (OptionItem<AlternativeLessonUIModel>) -> Unit,
    private val selectableLesson: OptionItem<AlternativeLessonUIModel>
) : () -> Unit {
    override fun invoke(): Unit {
        // Each call passes the same captured lesson.
        onSelect.invoke(selectableLesson)
        return Unit
    }
}
