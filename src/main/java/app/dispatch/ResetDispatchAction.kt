/*
 * Runs one of three fixed actions on an untyped context, chosen by digit. 0 turns loading off on a
 * DispatchTarget, 1 only checks for a PopularLessonUIModel, and any other value shows an error on
 * a SeriesDetailsEvent.
 */
package app.dispatch


import app.lesson.ui2.PopularLessonUIModel
import explore.series.details.SeriesDetailsEvent

class ResetDispatchAction(
    val digit: Int
) : Function1<Any?, Unit> {
    override fun invoke(ctx: Any?) {
        when (digit) {
            // EventViewModel.onPermissionDenied sends digit 0, so a denial only switches the
            // target's loading off.
            0 -> {
                val currentActivity = ctx as DispatchTarget

                currentActivity.setLoading(false)

            }
            1 -> {
                // Only the argument type is checked; nothing is dispatched.
                ctx as PopularLessonUIModel
            }
            else -> {
                val seriesDetailActivity = ctx as SeriesDetailsEvent
                seriesDetailActivity.showError()
            }
        }
    }
}
