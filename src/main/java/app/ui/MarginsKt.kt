package app.ui

import android.view.View
import android.view.ViewGroup

/** Sets the left margin of [view] to [px] pixels. */
fun setLeftMargin(px: Int, view: View) {
    val params = view.layoutParams as ViewGroup.MarginLayoutParams
    params.leftMargin = px
    view.layoutParams = params
}

/** Sets the right margin of [view] to [px] pixels. */
fun setRightMargin(px: Int, view: View) {
    val params = view.layoutParams as ViewGroup.MarginLayoutParams
    params.rightMargin = px
    view.layoutParams = params
}
