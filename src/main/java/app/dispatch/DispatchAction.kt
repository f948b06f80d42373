/*
 * Runs one of three fixed actions on an untyped context, chosen by the factory code. 0 closes a
 * DispatchTarget, 1 only checks for a PopularLessonUIModel, and any other value closes a
 * SeriesNavigation.
 */
package app.dispatch


import app.lesson.ui2.PopularLessonUIModel
import explore.series.details.SeriesNavigation

class DispatchAction(
    val factory: Int
) : Function1<Any?, Unit> {
    override fun invoke(ctx: Any?) {
        when (factory) {
            0 -> {
                // A context of any other type throws ClassCastException here.
                val currentActivity = ctx as DispatchTarget

                currentActivity.close()
            }
            1 -> {
                // Only the argument type is checked; nothing is dispatched.
                ctx as PopularLessonUIModel
            }
            else -> {
                val seriesDetailActivity = ctx as SeriesNavigation
                seriesDetailActivity.close()
            }
        }
    }
}
