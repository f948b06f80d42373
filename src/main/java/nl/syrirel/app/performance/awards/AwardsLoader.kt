package nl.syrirel.app.performance.awards

import androidx.lifecycle.viewModelScope
import awards.AwardsViewModel
import awards.LoadItemsCoroutine
import flows.asyncOn

class AwardsLoader(val receiver: AwardsViewModel): Function0<Unit> {
  override fun invoke() {
    // viewModelScope cancels the load when the view model is cleared.
    receiver.viewModelScope.asyncOn(receiver::handleAwardResponseError, LoadItemsCoroutine(receiver, null))
  }


}
