/*
 * Show listener that records its dialog as the manager's current dialog once it is displayed.
 */
package app.dialog3

import android.content.DialogInterface

class DialogShowListener( private val manager: DialogManager, private val dialog: CustomAlertDialog ) : DialogInterface.OnShowListener {
    override fun onShow(dialogInterface: DialogInterface?) {
        manager.currentDialog.value = dialog
    }
}
