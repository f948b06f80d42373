package app.ui.padding

import android.view.View

fun setTopPaddingPx(px: Int, view: View) =
    view.setPaddingRelative(view.paddingStart, px, view.paddingEnd, view.paddingBottom)

fun setPaddingBottomPx(px: Int, view: View) =
    view.setPaddingRelative(view.paddingStart, view.paddingTop, view.paddingEnd, px)

fun setPaddingStartPx(px: Int, view: View) =
    view.setPaddingRelative(px, view.paddingTop, view.paddingEnd, view.paddingBottom)

fun setPaddingEndPx(px: Int, view: View) =
    view.setPaddingRelative(view.paddingStart, view.paddingTop, px, view.paddingBottom)
