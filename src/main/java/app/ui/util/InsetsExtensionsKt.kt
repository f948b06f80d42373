/*
 * Pads or margins a FrameLayout so its top and bottom clear the status and navigation bars. Below
 * Android Q the bar heights are read once from internal dimens and written immediately. From Q on,
 * a WindowInsetsListener with an InsetsMarginApplier is registered instead, so values follow the
 * real system bar insets each time they are dispatched, and a dispatch is requested now or on
 * attach.
 */
package app.ui.util

import android.os.Build
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import app.di.getInternalDimenPixelSize

fun FrameLayout.applySystemBarInsets(
    applyTop: Boolean? = null,
    applyBottom: Boolean? = null,
    useMargins: Boolean? = null
) {
    // On this path an edge is touched only when its flag is exactly true; null and false both skip
    // it.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
        if (applyTop == true) {
            var top = 0
            top += resources.getInternalDimenPixelSize("status_bar_height")
            if (useMargins == true) {
                // The view's layoutParams must be MarginLayoutParams, or this cast throws.
                val params = layoutParams as ViewGroup.MarginLayoutParams
                params.topMargin = top
                // Assigning layoutParams back makes the view lay out again with the new margin.
                layoutParams = params
            } else {
                setPadding(paddingLeft, top, paddingRight, paddingBottom)
            }
        }
        if (applyBottom == true) {
            var bottom = 0
            bottom += resources.getInternalDimenPixelSize("navigation_bar_height")
            if (useMargins == true) {
                val params = layoutParams as ViewGroup.MarginLayoutParams
                params.bottomMargin = bottom
                layoutParams = params
            } else {
                setPadding(paddingLeft, paddingTop, paddingRight, bottom)
            }
        }
    } else {
        // Apply system bar insets
        // View/ViewGroup + WindowInsetsCompat + getInsets -> modifies padding/margins
        val applier = InsetsMarginApplier(
            useMargins,
            this,
            null,
            applyTop,
            null,
            applyBottom,
            0,
            0,
            0,
            0,
        )
        // Left and right were passed as null, so the applier never changes them. With zero bases,
        // true sets top or bottom to exactly the inset, false resets it to 0, and null leaves it
        // alone.
        ViewCompat.setOnApplyWindowInsetsListener(
            this,
            WindowInsetsListener(
                includeSystemBars = true,
                includeSystemGestures = null,
                includeDisplayCutout = null,
                includeIme = null,
                applier = applier,
            )
        )
        // The listener only runs when insets are dispatched; a detached view gets none, so the
        // request waits for attachment through AttachInsetsRequester.
        if (isAttachedToWindow) {
            // We're already attached, just request as normal
            requestApplyInsets()
        } else {
            // We're not attached to the hierarchy, add a listener to
            // request when we are
            addOnAttachStateChangeListener(AttachInsetsRequester())
        }
    }
}
