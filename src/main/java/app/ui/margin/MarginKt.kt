package app.ui.margin

import android.view.View
import android.view.ViewGroup

/** Sets the top margin of [view] to [px] pixels. */
fun setTopMarginPx(px: Int, view: View) {
    val params = view.layoutParams as ViewGroup.MarginLayoutParams
    params.topMargin = px
    view.layoutParams = params
}

/** Sets the start margin of [view] to [px] pixels. */
fun setMarginStartPx(px: Int, view: View) {
    val params = view.layoutParams as ViewGroup.MarginLayoutParams
    params.marginStart = px
    view.layoutParams = params
}

/** Sets the end margin of [view] to [px] pixels. */
fun setMarginEndPx(px: Int, view: View) {
    val params = view.layoutParams as ViewGroup.MarginLayoutParams
    params.marginEnd = px
    view.layoutParams = params
}
