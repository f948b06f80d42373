package nl.syrirel.app.performance.awards

import awards.AwardsViewModel

class AwardsLoader(val receiver: AwardsViewModel): Function0<Unit> {
  override fun invoke() {
    // Loads in viewModelScope, which cancels the load when the view model is cleared.
    receiver.loadItems()
  }


}
