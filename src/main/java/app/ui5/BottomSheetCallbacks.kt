/*
 * Lets callers pass optional lambdas for a bottom sheet's slide and state events instead of
 * subclassing BottomSheetCallback; each override forwards its arguments unchanged and skips a null
 * lambda.
 */
package app.ui5

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

internal class BottomSheetCallbacks(
    private val onSlide: ((View, Float) -> Unit)?,
    private val onStateChanged: ((View, Int) -> Unit)?
) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        onSlide?.invoke(bottomSheet, slideOffset)
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        onStateChanged?.invoke(bottomSheet, newState)
    }
}
