/*
 * Draws the sheet's log-in button, which runs LoginWelcomeAction with the held context.
 */
package nl.syrirel.app.performance.overview.guestloginsheet

import app.ui.actions.LoginWelcomeAction
import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.button.TextButtonDefault
import nl.syrirel.app.R

class BottomSheetButtonContent(
    val context: Context
) {

    /**
     * A plain operator, called as BottomSheetButtonContent(context)() inside a composable.
     */
    @Composable
    operator fun invoke() {
        TextButtonDefault(
            text    = stringResource(R.string.log_in),
            onClick = LoginWelcomeAction(context, 0)
        )
    }
}
