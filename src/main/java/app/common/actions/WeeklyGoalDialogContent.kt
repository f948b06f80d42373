/*
 * Button row content for the weekly goal dialog: a cancel button and then a save button, each
 * bound to one of the two supplied actions.
 */
package app.common.actions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.ui.button.TextButtonDefault
import app.ui.button.TextButtonDisabled
import nl.syrirel.app.R

class WeeklyGoalDialogContent(
    private val onPrimaryAction: Function0<Unit>,
    private val onSecondaryAction: Function0<Unit>,
) : Function2<Composer, Int, Unit> {

    @Composable
    override fun invoke(composer: Composer, changed: Int) {
        // The labels come from string resources, so they follow the device locale.
        TextButtonDisabled(text = stringResource(id = R.string.cancel), onClick = onPrimaryAction)
        TextButtonDefault(text = stringResource(id = R.string.save), onClick = onSecondaryAction)
    }
}
