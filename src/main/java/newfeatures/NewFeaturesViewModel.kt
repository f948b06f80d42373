/*
 * Holds a single-fire event stream; events is the same object as pendingEvents.
 */
package newfeatures

import androidx.lifecycle.ViewModel
import app.livedata.SingleLiveEvent

class NewFeaturesViewModel : ViewModel() {

    internal val pendingEvents: SingleLiveEvent<NewFeaturesEvent> = SingleLiveEvent()
    val events: SingleLiveEvent<NewFeaturesEvent> = pendingEvents
}
