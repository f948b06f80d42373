package awards2

import androidx.lifecycle.ViewModel
import app.home.HomeStateProvider
import app.ordering.ScheduleDayHolder
import app.lanvovik.LanvoVikArgs
import events.EventChannel2
import util.trace.createUnsafeLazy

class LanvoVikViewModel(val repository: ScheduleDayHolder, val tracker: LanvoVikArgs) : ViewModel() {
    val events = EventChannel2<Dismissible>()
    val effects = EventChannel2<AwardsEventSink>()
    /**
     * State is built on first read by HomeStateProvider(this, 1), not when the view model is
     * constructed.
     */
    val state by createUnsafeLazy(HomeStateProvider(this, 1))
}
