/*
 * Dismiss listener that clears the manager's current-dialog slot whenever the dialog it is
 * attached to closes.
 */
package app.dialog3

import android.content.DialogInterface

class DialogDismissListener(private val manager: DialogManager) :
    DialogInterface.OnDismissListener {
    override fun onDismiss(dialogInterface: DialogInterface?) {
        manager.currentDialog.value = null
    }
}
