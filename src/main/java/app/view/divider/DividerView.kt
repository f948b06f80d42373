/*
 * ComposeHostLayout holding the mutable state DividerComposableLambda reads: the check-in model,
 * which must be set for anything to render, and the optional divider flag.
 */
package app.view.divider

import android.content.Context
import android.util.AttributeSet
import app.generic.widget.ComposeHostLayout
import schedule.list.FeedItem

class DividerView(context: Context,
                  attrs: AttributeSet?,
                  defStyleAttr: Int): ComposeHostLayout(context, attrs, defStyleAttr) {
    var model: FeedItem.CheckInUIModel? = null
    var showDivider: Boolean? = null
}
