package awards2

import androidx.lifecycle.ViewModel
import app.ordering.ScheduleDayHolder
import app.lanvovik.LanvoVikArgs
import events.EventChannel2

class LanvoVikViewModel(val repository: ScheduleDayHolder, val tracker: LanvoVikArgs) : ViewModel() {
    val events = EventChannel2<Dismissible>()
    val effects = EventChannel2<AwardsEventSink>()
    /**
     * State is built on first read, not when the view model is constructed.
     */
    val state by lazy(LazyThreadSafetyMode.NONE) {
        // An award's details open on that award; otherwise the recent awards are shown.
        effects.also { sink ->
            tracker.awardDetails?.let { award -> sink.emit { onUiEvent(award) } }
                ?: tracker.lanvoVik?.let { lanvoVik -> sink.emit { onNavigate(lanvoVik) } }
        }
    }
}
