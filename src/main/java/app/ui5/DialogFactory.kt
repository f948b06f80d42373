package app.ui5

import android.content.Context
import app.dialog.MessageDialog

/**
 * Creates a message dialog with the given message and a positive button.
 *
 * @param message The message to display in the dialog
 * @return Configured MessageDialog
 */
fun Context.createMessageDialog(message: String): MessageDialog {
	// Both settings go onto the builder before build(), so the returned dialog already carries
	// them.
	return MessageDialog.Builder(this).apply {
		cancelable = false
		setMessage(message)
		setPositiveButtonVisible(true)
		cancelable = false
	}.build()
}
