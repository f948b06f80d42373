/*
 * When called as a no-argument function, sends a ModuleInitializer built with 1 to the details
 * view model's event source.
 */
package explore.series.ui

import app.di3.ModuleInitializer
import explore.series.details.ExploreSeriesDetailsViewModel

class ErrorAction(private val receiver: ExploreSeriesDetailsViewModel) : () -> Unit {
    override fun invoke() {
        val moduleInitializer = ModuleInitializer(1)
        receiver.eventSource.send(moduleInitializer)
    }
}
