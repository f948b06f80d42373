/*
 * Handles close requests by recording the result on the activity and then hiding the sheet in a
 * coroutine, because hide suspends. The activity's OnNextHidden handler then finishes it.
 */
package nl.syrirel.app.user.evribex.invite

import androidx.compose.material.ModalBottomSheetState
import invite.InviteCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.faq.ui.ResultStatus

internal class NavigationListener(
    private val scope: CoroutineScope,
    private val activity: InviteFriendActivity,
    private val sheetState: ModalBottomSheetState,
) : InviteCallback {
    override fun close(result: ResultStatus) {
        scope.launch {
            activity.finishWithResult(result)
            sheetState.hide()
        }
    }
}
