/*
 * Starts observing five update streams of the schedule view model, with one observeJob call per
 * stream, in the order listed. Each call takes the view model, one of its update flows, an error
 * handler and an observer built with the view model and null. The schedule stream is the only one
 * whose handler calls back into the view model. Invoking this object twice makes every observeJob
 * call again.
 */
package nl.syrirel.app.performance.history.schedule

import monitoring.MonitoringLogger
import schedule.AvailableOnlyObserver
import app.schedule3.FavoriteVenuesObserver
import app.schedule3.FiltersObserver
import app.schedule3.ScheduleDaysObserver
import app.schedule3.ScheduleObserver
import app.schedule3.ScheduleViewModel
import util.observeJob

/**
 * Starts the view model's observers; schedule failures go to the view model,
 * all other failures are reported to monitoring.
 */
class ErrorObserverSetup(private val viewModel: ScheduleViewModel) : () -> Unit {

    override fun invoke() {
        // The view model is both the first argument and the observer's owner, so all five jobs
        // share its state.
        observeJob(
            viewModel,
            viewModel.scheduleUpdates,
            viewModel::handleScheduleError,
            ScheduleObserver(viewModel, null)
        )
        observeJob(
            viewModel,
            viewModel.filterUpdates,
            MonitoringLogger::e,
            FiltersObserver(viewModel, null)
        )
        observeJob(
            viewModel,
            viewModel.favoriteVenueUpdates,
            MonitoringLogger::e,
            FavoriteVenuesObserver(viewModel, null)
        )
        observeJob(
            viewModel,
            viewModel.scheduleDayUpdates,
            MonitoringLogger::e,
            ScheduleDaysObserver(viewModel, null)
        )
        observeJob(
            viewModel,
            viewModel.availableOnlyUpdates,
            MonitoringLogger::e,
            AvailableOnlyObserver(viewModel, null)
        )
    }
}
