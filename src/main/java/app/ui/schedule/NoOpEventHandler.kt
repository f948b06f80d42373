/*
 * A filter callback that accepts a selected model and does nothing with it, for callers that need
 * no reaction.
 */
package app.ui.schedule

import app.schedule.model.ScheduleFilterUIModel

class NoOpEventHandler : Function1<ScheduleFilterUIModel, Unit> {
    override fun invoke(model: ScheduleFilterUIModel) {}
}
