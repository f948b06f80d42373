/*
 * Shared one-argument callback whose kind decides how the invoked value and the two constructor
 * arguments are cast. Kind 0 treats the value as a filter, selects it and logs it; any other kind
 * treats it as LiveData and attaches the torch holder's observer.
 */
package app.schedule.ui

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import app.schedule.model.ScheduleFilterUIModel
import app.scanner.TorchStateHolder
import app.schedule3.ScheduleViewModel
import app.tracking.AnalyticsTracker
import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsParam

// Shared callback; kind 0 handles a filter click, any other kind starts observing a LiveData.
class ClickOrObserveLambda(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
) : Function1<Any?, Unit> {

    override infix fun invoke(
        point: Any?
    ) = when (kind) {
        0 -> point.clickOrObserveClick()
        else -> point.clickOrObserveObserve()
    }

    private fun Any?.clickOrObserveObserve() {
        val data = this as LiveData<Any?>
        val state = first as TorchStateHolder
        val lifecycleOwner = second as LifecycleOwner
        // The holder keeps a reference to the LiveData it is now observing.
        state.liveData = data
        // Observation is tied to the given lifecycle owner, so the holder's observer only receives
        // updates while that owner is active.
        data.observe(lifecycleOwner, state.observer)
    }

    fun Any?.clickOrObserveClick() {
        val filter = this as ScheduleFilterUIModel
        val viewModel = first as ScheduleViewModel
        val analytics = second as AnalyticsTracker
        viewModel.onFilterSelected(filter)
        // The analytics event records the selected filter's name.
        analytics.logEventWithParams(AnalyticsEvent.BookCategory, AnalyticsParam.Name to filter.name)
    }
}
