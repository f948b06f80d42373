/*
 * Wraps HideBannerEffect as a no-argument callback, so it can be passed wherever a () -> Unit is
 * expected.
 */
package app.message

import app.ui.drag.ClickHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DismissOnSwipeAction(
    private val coroutineScope: CoroutineScope,
    private val swipeableState: ClickHandler,
    private val onDismiss: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // Each call launches a separate coroutine, so repeated calls can run at the same time.
        coroutineScope.launch {
            MessageComposables.HideBannerEffect(swipeableState, onDismiss)
        }
    }
}
