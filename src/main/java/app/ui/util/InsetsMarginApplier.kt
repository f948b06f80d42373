/*
 * Writes window insets onto a view's margins or padding, one edge at a time. For each edge, a null
 * flag leaves it untouched, true sets base plus inset and false sets the base alone. For example,
 * baseTop 8 with insets.top 24 gives 32 when applyTop is true and 8 when false. Margins are used
 * only when useMargins is exactly true; null or false means padding.
 */
package app.ui.util

import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.Insets

class InsetsMarginApplier(
    private val useMargins: Boolean?,
    private val view: View,
    private val applyLeft: Boolean?,
    private val applyTop: Boolean?,
    private val applyRight: Boolean?,
    private val applyBottom: Boolean?,
    private val baseLeft: Int,
    private val baseTop: Int,
    private val baseRight: Int,
    private val baseBottom: Int
) : (Insets) -> Unit {

    override fun invoke(insets: Insets) {
        if (useMargins == true) {
            // The view's layoutParams must be MarginLayoutParams, or this cast throws.
            val params = view.layoutParams as ViewGroup.MarginLayoutParams
            applyLeft?.let { params.leftMargin = if (it) baseLeft + insets.left else baseLeft }
            applyTop?.let { params.topMargin = if (it) baseTop + insets.top else baseTop }
            applyRight?.let { params.rightMargin = if (it) baseRight + insets.right else baseRight }
            applyBottom?.let { params.bottomMargin = if (it) baseBottom + insets.bottom else baseBottom }
            // All margin edges are written in one update, and reassigning layoutParams triggers
            // the relayout.
            view.layoutParams = params
        } else {
            // Each padding call rereads the other three current values, so only its own edge
            // changes.
            applyLeft?.let {
                val left = if (it) baseLeft + insets.left else baseLeft
                view.setPadding(left, view.paddingTop, view.paddingRight, view.paddingBottom)
            }
            applyTop?.let {
                val top = if (it) baseTop + insets.top else baseTop
                view.setPadding(view.paddingLeft, top, view.paddingRight, view.paddingBottom)
            }
            applyRight?.let {
                val right = if (it) baseRight + insets.right else baseRight
                view.setPadding(view.paddingLeft, view.paddingTop, right, view.paddingBottom)
            }
            applyBottom?.let {
                val bottom = if (it) baseBottom + insets.bottom else baseBottom
                view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, bottom)
            }
        }
    }
}
