/*
 * Function object that hands each widget banner state it receives straight to the schedule view
 * model's onBanner.
 */
package nl.syrirel.app.performance.history.schedule

import app.schedule3.ScheduleViewModel
import app.schedule.model.WidgetBannerState

class ActionForwarder(private val viewModel: ScheduleViewModel) : (WidgetBannerState) -> Unit {

    override fun invoke(banner: WidgetBannerState) {
        viewModel.onBanner(banner)
    }
}
