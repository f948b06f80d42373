/*
 * Passes five observers of a ScheduleViewModel to collectWhen, each paired with one of the model's
 * job fields and an error handler. Search-query errors go to the model's handleScheduleError, and
 * the other four go to Monitoring.e. Each observer is built with the model and null.
 */
package nl.syrirel.app.home.booking.schedule

import monitoring.Monitoring
import app.schedule3.FavoriteVenuesObserver
import app.schedule3.FiltersObserver
import app.schedule3.ScheduleDaysObserver
import app.schedule3.ScheduleObserver
import app.schedule3.ScheduleViewModel
import app.schedule3.StartObservingAvailableOnly
import util.collectWhen

class ScheduleErrorObserver(private val receiver: ScheduleViewModel) : () -> Unit {
    override fun invoke() {
        with(receiver) {
            collectWhen(searchQueryJob, this::handleScheduleError, ScheduleObserver(this, null))
            collectWhen(filterJob, Monitoring::e, StartObservingAvailableOnly(this, null))
            collectWhen(lessonJob, Monitoring::e, FavoriteVenuesObserver(this, null))
            collectWhen(dayJob, Monitoring::e, FiltersObserver(this, null))
            collectWhen(favoriteVenuesJob, Monitoring::e, ScheduleDaysObserver(this, null))
        }
    }
}
