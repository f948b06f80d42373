package app.lesson.ui

import A7.a_2
import A7.l
import app.lesson.options.LessonOptions.OptionItem
import app.result.z_2

class SelectLessonClickLambda(
    private val onSelect: l<OptionItem, z_2>,
    private val selectableLesson: OptionItem
) : a_2<z_2> {
    override fun invoke(): z_2 {
        // Always reports the lesson captured when this handler was built.
        onSelect.invoke(selectableLesson)
        return z_2.a
    }
}
