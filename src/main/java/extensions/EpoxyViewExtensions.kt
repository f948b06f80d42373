package extensions

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui5.clearItemDecorations
import app.ui5.setDefaultBackground

/**
 * Readies a recycled carousel for its new models: earlier decorations and padding go, and the
 * default background is set again.
 */
fun RecyclerView.prepareCarousel() {
    clearItemDecorations()
    setPadding(0, 0, 0, 0)
    setDefaultBackground()
}

/** Makes the view fill its parent in both directions; a view without layout params is left as is. */
fun View.applyFullSize() {
    layoutParams = layoutParams?.apply {
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT
    } ?: return
}
