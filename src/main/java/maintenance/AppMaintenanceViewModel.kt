package maintenance

import C6.a_2
import S7.E0_2
import V7.B0_2
import androidx.lifecycle.ViewModel
import version.ApiSource
import events.EventChannel
import app.livedata.UiState

class AppMaintenanceViewModel(
    internal val useCase: ApiSource,
) : ViewModel() {

    var job: E0_2? = null

    internal val _eventStream = EventChannel<AppMaintenanceEvent>()
    /**
     * Exposes the same channel instance, not a read-only view.
     */
    val eventStream = _eventStream

    /**
     * Starts as null, so there is no state until the first update.
     */
    internal val mutableState = B0_2.a<UiState?>(null)
    val state = a_2.c(mutableState)
}
