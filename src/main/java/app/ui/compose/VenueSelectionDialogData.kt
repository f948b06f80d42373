/*
 * Wraps disabled-venue details as a dialog whose title and body come from the model and whose
 * buttons use fixed string resources; equality depends only on disabledDetails.
 */
package app.ui.compose

import app.ui.text.UiText
import app.ui.dialog.DialogState
import venue.ui.VenueDisabledDetailsUIModel
import nl.syrirel.app.R

data class VenueSelectionDialogData(
    val disabledDetails: VenueDisabledDetailsUIModel,
) : DialogState(
        title = UiText.Dynamic(disabledDetails.messageTitle),
        content = UiText.Dynamic(disabledDetails.messageBody),
        positive = UiText.Resource(R.string.settings_disable_notifications_yes),
        negative = UiText.Resource(R.string.cancel),
    )
