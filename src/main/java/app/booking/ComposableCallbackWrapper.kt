/*
 * Replays one of two composable calls with captured arguments when Compose invokes it. Kind 0
 * calls BookingSections.addBookingsButton with a click callback, and any other kind calls
 * LessonContent.showLesson with a PopularLessonUiModel.
 */
package app.booking

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.compose.LessonContent
import app.lesson.ui2.PopularLessonUiModel

internal class ComposableCallbackWrapper(
    private val callback: Any,
    private val modifier: Modifier,
    private val changed: Int,
    private val flags: Int,
    private val kind: Int,
) : kotlin.Function2<Composer, Int, Unit> {

    override fun invoke(p1: Composer, p2: Int) {
        if (kind == 0) {
            BookingSections.addBookingsButton(
                callback as () -> Unit,
                modifier,
                p1,
                updateChangedFlags(changed or 1),
                flags
            )
        } else {
            LessonContent.showLesson(
                callback as PopularLessonUiModel,
                modifier,
                p1,
                updateChangedFlags(changed or 1),
                flags
            )
        }
    }
}
