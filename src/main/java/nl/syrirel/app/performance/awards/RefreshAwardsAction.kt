package nl.syrirel.app.performance.awards

import awards.AwardsViewModel
import awards.ScreenEventAction

class RefreshAwardsAction(val receiver: AwardsViewModel) : Function0<Unit> {
  override fun invoke() {
    // Posts a new ScreenEventAction on every call.
    receiver.actions.post(ScreenEventAction())
  }

}
