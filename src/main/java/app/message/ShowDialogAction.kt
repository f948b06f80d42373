/*
 * Captures everything InAppMessageDisplay.handleAction needs, so it can run later as a no-argument
 * callback.
 */
package app.message

import android.app.Activity
import android.view.WindowManager
import androidx.compose.ui.platform.ComposeView
import app.model.ModelState

class ShowDialogAction (
	val presenter: InAppMessageDisplay,
	val modelState: ModelState,
	val activity: Activity,
	val windowManager: WindowManager?,
	val composeView: ComposeView,
	val message: InAppMessageDisplay.DisplayMessage,
) : () -> Unit {
	override fun invoke() {
		// windowManager must be set by now; !! throws otherwise.
		InAppMessageDisplay.handleAction(presenter, modelState, activity, windowManager!!, composeView, message.callbacks)
	}
}
