/*
 * Keeps a UI state flow that starts at null and a Navigator event channel; extension functions in
 * this package write mutableState and send on _eventStream, while observers read state and
 * eventStream.
 */
package maintenance

import androidx.lifecycle.ViewModel
import version.ApiSource
import events.EventChannel2
import app.livedata.UiState
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class AppMaintenanceViewModel(
    internal val useCase: ApiSource,
) : ViewModel() {

    var tryAgainJob: Job? = null

    internal val _eventStream = EventChannel2<Navigator>()
    val eventStream = _eventStream

    internal val mutableState = MutableStateFlow<UiState?>(null)
    val state = mutableState.asStateFlow()
}
