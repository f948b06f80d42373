/*
 * Function object that writes a fixed pixel value into the top margin; topMarginPx passes it to
 * updateMarginLayoutParams.
 */
package app.ui5

import android.view.ViewGroup

class TopMarginSetter(private val topMargin: Int)
: (ViewGroup.MarginLayoutParams) -> Unit {
    override fun invoke(params: ViewGroup.MarginLayoutParams) {
        params.topMargin = topMargin
    }
}
