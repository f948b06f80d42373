package app.lesson.ui

import A7.a_2
import A7.l
import app.lesson.options.LessonOptions.OptionItem

class SelectLessonClickLambda(
    private val onSelect: l<OptionItem, Unit>,
    private val selectableLesson: OptionItem
) : a_2<Unit> {
    override fun invoke(): Unit {
        // Always reports the lesson captured when this handler was built.
        onSelect.invoke(selectableLesson)
        return Unit
    }
}
