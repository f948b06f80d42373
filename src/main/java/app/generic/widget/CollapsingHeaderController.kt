/*
 * Resizes a header from the scroll position of a NestedScrollView, through a listener registered
 * on that scroll view. All lateinit fields must be set before the first scroll event, because
 * reading an unset one throws.
 */
package app.generic.widget

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.core.widget.NestedScrollView

class CollapsingHeaderController {

    var maxHeight: Int = 0

    lateinit var scrollView: NestedScrollView

    lateinit var header: View

    lateinit var anchor: View

    /**
     * Grows the header from 0 to maxHeight as the content scrolls past anchor.top.
     */
    inner class ScrollChangeListener : NestedScrollView.OnScrollChangeListener {
        override fun onScrollChange(
            v: NestedScrollView,
            scrollX: Int,
            scrollY: Int,
            oldScrollX: Int,
            oldScrollY: Int
        ) {
            val lp = header.layoutParams as ViewGroup.LayoutParams
            // Scrollable range of the content below the header
            val total = (scrollView.children.first().height
                    + scrollView.paddingBottom - scrollView.height)
            // The scale stretches scrollY so that a full scroll reaches maxHeight. Example:
            // anchor.top 100, maxHeight 200 and total 250 give a scale of 1.2, and scrollY 250
            // gives 300 - 100 = 200. When total is below anchor.top, the scale is 0 and the header
            // stays at height 0.
            val scale = when {
                total < anchor.top -> 0f
                total > anchor.top + maxHeight -> 1f
                else -> {
                    val count = (anchor.top + maxHeight)

                    count.toFloat() / total
                }
            }
            val realHeight = (scrollY * scale).toInt() - anchor.top
            lp.height = realHeight.coerceIn(0, maxHeight)
            header.layoutParams = lp
        }
    }
}
