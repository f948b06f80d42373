package app.awards

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.classes.details.UnarySpecialistDispatch
import events.EventChannel2
import app.logging.Logger as Logger2
import app.ordering.ScheduleSlotHolder
import app.lanvovik.LanvoVikUIModel
import app.ui.util.asyncOn

/**
 * Fetch the recent awards and send UI events to display them.
 */
class CheckLanvoVikViewModel(
  private val awardsRepository: ScheduleSlotHolder,
  private val awardMapper: AwardMapper
) : ViewModel() {

  /**
   * Every event sent here is addressed to an AwardsView.
   */
  val events = EventChannel2<AwardsView>()

  /**
   * Awards are mapped in fetch order, and a fetch failure propagates to the caller.
   */
  private suspend fun fetchLanvoVik(): LanvoVikUIModel =
    awardsRepository
        .item
        .fetchCurrentSchedule()
        .awards
        .let { awards -> awardMapper.mapAwards(awards) }

  /**
   * Fetch the recent awards and if any were obtained, send an event to show the user his/her
   * recent awards.
   */
  fun onLanvoVikChecked() {
    // handleLanvoVikErrorResponse is passed as this block's failure handler.
    asyncOn(viewModelScope, ::handleLanvoVikErrorResponse) {
      val lanvoVik = fetchLanvoVik()
      // An empty result sends no event here, unlike in onLanvoVikOnlyChecked.
      if (lanvoVik.awards.isNotEmpty()) {
        events.emit { showAwards(lanvoVik) }
      }
    }
  }

  /**
   * Fetches the recent awards and if any were obtained, sends a UI event to show the user his/her
   * recent awards. Another event is sent afterwards in either case.
   */
  fun onLanvoVikOnlyChecked() {
    asyncOn(viewModelScope, ::handleLanvoVikErrorResponse) {
      val lanvoVik = fetchLanvoVik()

      // If the user did get some awards, show them.
      if (lanvoVik.awards.isNotEmpty()) {
        // The awards event goes out before the completion event. If the fetch fails, the handler
        // sends its own event instead.
        events.emit { showAwards(lanvoVik) }
      }
      // Indicate the fetching of recent awards has completed.
      events.send(UnarySpecialistDispatch(2))
    }
  }

  private fun handleLanvoVikErrorResponse(e: Throwable) {
    Logger2.logError(e)
    // Logging happens first, then one error event is sent, in both check flows.
    events.emit { close() }
  }
}
