/*
 * Click handler that first sends the out-of-contract CTA action through the view model's lesson
 * events and then records the click in analytics.
 */
package app.schedule.ui

import app.schedule.model.ScheduleAction
import app.schedule3.ScheduleViewModel
import app.tracking.AnalyticsTracker
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsParam

class BecomeMemberClick(
    private val viewModel: ScheduleViewModel,
    private val analytics: AnalyticsTracker,
    private val becomeMemberText: String,
) : () -> Unit {
    override operator fun invoke() {
        viewModel.lessonEvents.send(ScheduleAction.OpenOutOfContractCtaAction)
        // The logged clickout carries the button text given at construction.
        analytics.logEventWithParams(
            AnalyticsEvent.Clickout,
            AnalyticsParam.ClickoutText to becomeMemberText,
        )
    }
}
