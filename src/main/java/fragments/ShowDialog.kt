package fragments

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import ui.dialogs.showDialogSafely

/**
 * Shows this dialog on [manager] unless [activity] is gone or its state is saved. A fragment that
 * has no tag yet is shown under its class name.
 */
fun DialogFragment.showDialog(activity: FragmentActivity?, manager: FragmentManager, tag: String?) {
    showDialogSafely(this, activity, manager, tag ?: javaClass.name)
}
