/*
 * Forces the fragment's bottom sheet into the expanded state as soon as its dialog is shown.
 */
package dialog

import android.content.DialogInterface
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import nl.syrirel.app.generic.dialog.AppBottomSheetFragment

/**
 * Expands dialogs backed by [BottomSheetDialog] as soon as they appear.
 */
class BottomSheetShowListener(
    private val fragment: AppBottomSheetFragment,
) : DialogInterface.OnShowListener {
    /**
     * The safe cast makes this do nothing when the fragment's dialog is null or is not a
     * BottomSheetDialog.
     */
    override fun onShow(di: DialogInterface) {
        (fragment.dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
