package nl.syrirel.app.performance.awards

import awards.AwardsViewModel
import awards.ScreenEventAction

class RefreshAwardsAction(val receiver: AwardsViewModel) : Function0<Unit> {
  override fun invoke() {
    // Sends the view the command to show the empty state on every call.
    receiver.events.emit(ScreenEventAction)
  }

}
