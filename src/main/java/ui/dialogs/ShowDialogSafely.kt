package ui.dialogs

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

/**
 * Shows [fragment] under [tag], unless the activity is gone or its state is saved: showing then
 * makes FragmentManager throw, so the dialog is skipped instead.
 */
fun showDialogSafely(
    fragment: DialogFragment,
    activity: FragmentActivity?,
    manager: FragmentManager,
    tag: String
) {
    if (activity == null || activity.isFinishing || activity.isDestroyed || manager.isStateSaved) return
    fragment.show(manager, tag)
}
