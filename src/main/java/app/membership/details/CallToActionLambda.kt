/*
 * Holds the arguments of a CallToActionVisibility call, which are the action, its click callback
 * and the enabled state, so the call can run later as a composable body given a Composer and
 * flags.
 */
package app.membership.details

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.membership.ui.ActionUIModel

class CallToActionLambda(
    val callToAction: ActionUIModel,
    val onCallToActionClick: Function1<ActionUIModel?, Unit>,
    val isEnabled: Boolean,
    val changedFlags: Int
) : Function2<Composer?, Int, Unit> {
    /**
     * changed goes unused. Only the captured flags, with bit 1 set, are passed on.
     */
    override fun invoke(composer: Composer?, changed: Int) {
        CallToActionVisibility(
            callToAction = callToAction,
            onCallToActionClick = onCallToActionClick,
            isEnabled = isEnabled,
            composer = composer,
            updateChangedFlags(changedFlags or 1)
        )
    }
}
