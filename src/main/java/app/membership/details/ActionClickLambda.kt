/*
 * Packages an ActionButton call with its captured action, click handler and flags as a function
 * object that takes a Composer.
 */
package app.membership.details

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.membership.ui.ActionUIModel

class ActionClickLambda(
    val action: ActionUIModel.Button,
    val onClick: Function0<Unit>,
    val changedFlags: Int
) : Function2<Composer?, Int, Unit> {
    /**
     * The changed argument is ignored. The stored flags, with bit 1 set, go through
     * updateChangedFlags instead.
     */
    override fun invoke(composer: Composer?, changed: Int) {
        ActionButton(
            action = action,
            onClick = onClick,
            composer = composer,
            updateChangedFlags(changedFlags or 1)
        )
    }
}
