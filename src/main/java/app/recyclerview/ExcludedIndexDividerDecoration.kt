package app.recyclerview

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt

class ExcludedIndexDividerDecoration(
    private val divider: Drawable?,
    private val excludedStaticIndices: Set<Int>,
    private val excludePredicate: ((Int) -> Boolean)?,
    private val insetStart: Int
) : RecyclerView.ItemDecoration() {

    /**
     * The predicate is checked only for indices not in the static set. A null predicate excludes
     * nothing more.
     */
    private fun isExcluded(index: Int): Boolean = when {
        index in excludedStaticIndices -> true
        excludePredicate?.invoke(index) == true -> true
        else -> false
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Without a layout manager no offset is set, so items get no divider space.
        val layoutManager = parent.layoutManager ?: return

        val itemIndex = parent.getChildAdapterPosition(view)
        val isExcluded = isExcluded(itemIndex)
        // The last item and excluded items reserve no space below them, so no gap trails the list.
        val height = if (isExcluded || itemIndex == layoutManager.itemCount - 1) {
            0
        } else {
            divider?.intrinsicHeight ?: 0
        }
        outRect.bottom = height
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val div = divider ?: return

        // The clip is bounded by save and restore so it does not affect later drawing on this
        // canvas.
        canvas.save()
        val right = parent.width - parent.paddingRight
        val bounds = Rect()
        val clipTop = parent.paddingTop
        val clipBottom = parent.height - parent.paddingBottom
        // insetStart is measured from the parent's left edge, not from its left padding.
        val clipLeft = insetStart

        canvas.clipRect(clipLeft, clipTop, right, clipBottom)
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (isExcluded(parent.getChildAdapterPosition(child))) {
                continue
            }
            parent.getDecoratedBoundsWithMargins(child, bounds)
            // translationY is added so dividers follow children while they animate.
            val top = bounds.top + child.translationY.roundToInt()
            div.setBounds(clipLeft, top, right, top + div.intrinsicHeight)
            div.draw(canvas)
        }
        canvas.restore()
    }
}
