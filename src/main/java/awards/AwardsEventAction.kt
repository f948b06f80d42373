/*
 * Actions run against an AwardsView: one dismisses it, the other shows one award.
 */
package awards

import app.invoice.ui2.AwardUIModel

internal val AwardsEventAction: AwardsView.() -> Unit = {
    onDismiss()
}

internal fun showAwardAction(awardUIModel: AwardUIModel): AwardsView.() -> Unit = {
    showAward(awardUIModel)
}
