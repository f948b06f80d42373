/*
 * Gives every item identical pixel offsets: horizontalSpacing on the left and right,
 * verticalSpacing on the top and bottom. Neighbouring items therefore end up twice each value
 * apart.
 */
package app.recyclerview

import android.graphics.Rect
import android.view.View
import androidx.annotation.Px
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(
    @param:Px private val horizontalSpacing: Int,
    @param:Px private val verticalSpacing: Int,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)

        outRect.right = horizontalSpacing
        outRect.left = horizontalSpacing

        outRect.bottom = verticalSpacing
        outRect.top = verticalSpacing
    }
}
