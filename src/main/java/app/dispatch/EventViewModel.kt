package app.dispatch

import androidx.lifecycle.ViewModel
import events.EventChannel2
import daltadex.WorkoutRepositoryRef

class EventViewModel(
    val repository: WorkoutRepositoryRef
) : ViewModel() {


    /**
     * Typed to DispatchTarget; each view model instance creates its own.
     */
    val events = EventChannel2<DispatchTarget>()

    /** The calendar permissions were not given: the screen closes without a result. */
    fun onPermissionDenied() = events.send(ResetDispatchAction(0))
}
