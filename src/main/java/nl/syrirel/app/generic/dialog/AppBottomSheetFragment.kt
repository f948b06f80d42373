package nl.syrirel.app.generic.dialog

import android.app.Dialog
import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dialog.BottomSheetShowListener

/**
 * The app's bottom sheets: each opens fully expanded as soon as it is shown.
 */
open class AppBottomSheetFragment : BottomSheetDialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            setOnShowListener(BottomSheetShowListener(this@AppBottomSheetFragment))
        }
}
