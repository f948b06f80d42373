package app.outline

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import app.outline.TopRadiusTransition.TopRadiusProperty

/**
 * View outline provider that rounds the top corners of the View.
 */
class RoundedOutlineProvider(val radius: Int) : ViewOutlineProvider() {

    override fun getOutline(view: View?, outline: Outline) {
        // With no view there is nothing to measure, so the outline is left as passed in.
        if (view == null) return
        // The outline reaches below the view, so only the top corners show as rounded.
        val pending = TopRadiusProperty.pendingRadius
        // For example, height 100 plus a pendingRadius of 24 gives a rect from 0 to 124, which
        // keeps the bottom curve outside the view.
        outline.setRoundRect(0, 0, view.width, view.height + pending, radius.toFloat())
    }
}
