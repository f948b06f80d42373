package nl.syrirel.app.performance.awards

import awards.AwardsViewModel
import awards.ExploreMeCallback
import app.invoice.ui2.AwardUIModel

class AwardClickHandler(val receiver: AwardsViewModel): Function1<AwardUIModel, Unit> {
  override fun invoke(award: AwardUIModel) {
    // Posts an ExploreMeCallback for the tapped award.
    receiver.actions.post(ExploreMeCallback(award))
  }


}
