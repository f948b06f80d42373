/*
 * Each function replaces one side of a view's padding with px and keeps the other three, using
 * start and end so right-to-left layouts mirror.
 */
package app.ui.view

import android.view.View

fun setPaddingTop(px: Int, view: View) =
    view.setPaddingRelative(view.paddingStart, px, view.paddingEnd, view.paddingBottom)

fun setPaddingBottom(px: Int, view: View) =
    view.setPaddingRelative(view.paddingStart, view.paddingTop, view.paddingEnd, px)

fun setPaddingStart(px: Int, view: View) =
    view.setPaddingRelative(px, view.paddingTop, view.paddingEnd, view.paddingBottom)

fun setPaddingEnd(px: Int, view: View) =
    view.setPaddingRelative(view.paddingStart, view.paddingTop, px, view.paddingBottom)
