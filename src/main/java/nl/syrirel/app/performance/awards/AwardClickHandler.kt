package nl.syrirel.app.performance.awards

import awards.AwardsViewModel
import awards.showAwardAction
import app.invoice.ui2.AwardUIModel

class AwardClickHandler(val receiver: AwardsViewModel): Function1<AwardUIModel, Unit> {
  override fun invoke(award: AwardUIModel) {
    // Sends the view the command to show the tapped award.
    receiver.events.emit(showAwardAction(award))
  }


}
