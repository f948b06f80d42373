/*
 * Sets each RecyclerView item's offsets: left and right both take spacing, while top and bottom
 * are each chosen from a ScrollThresholdConfig. Its predicate receives the parent's child count
 * and the item's adapter position, and yields minPx when true and maxPx otherwise.
 */
package app.recyclerview

import android.graphics.Rect
import android.view.View
import androidx.annotation.Px
import androidx.recyclerview.widget.RecyclerView
import app.ui.model.ScrollThresholdConfig

class ConstraintSpacingDecoration(
    @param:Px val spacing: Int,
    val topSpacing: ScrollThresholdConfig,
    val bottomSpacing: ScrollThresholdConfig
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        val position = parent.getChildAdapterPosition(view)
        // childCount counts the child views currently attached to the parent, not the adapter's
        // items.
        val rvCount = parent.childCount

        outRect.right = spacing
        outRect.left = spacing

        with(topSpacing) {
            outRect.top = rvCount.takeIf { predicate(it, position) }
                ?.let { minPx }
                ?: maxPx
        }

        with(bottomSpacing) {
            outRect.bottom = rvCount.takeIf { predicate(it, position) }
                ?.let { minPx }
                ?: maxPx
        }
    }
}
