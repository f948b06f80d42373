package app.ui5

import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView
import app.recyclerview.SpacingItemDecoration
import nl.syrirel.app.R

/**
 * Sets the spacing between items in the RecyclerView using a dimension resource.
 *
 * @param spacingResId The dimension resource ID for item spacing
 */
fun RecyclerView.setItemSpacing(@DimenRes spacingResId: Int) {
	// Clearing first keeps repeated calls from stacking spacing decorations.
	this.clearItemDecorations()

	context?.let { context ->
		val marginDimension = context.resources.getDimensionPixelSize(spacingResId)
		// This size always comes from a fixed dimension, independent of spacingResId.
		val marginDimension2 = context.resources.getDimensionPixelSize(R.dimen.content_item_min_height)

		this.addItemDecoration(
			SpacingItemDecoration(
				horizontalSpacing = marginDimension,
				verticalSpacing = marginDimension
			)
		)
	}
}

/**
 * Removes all item decorations from this RecyclerView.
 */
fun RecyclerView.clearItemDecorations() {
	val decorationCount = itemDecorationCount
	// The count is read once; index 0 is always removed because each removal shifts the rest down.
	repeat(decorationCount) {
		removeItemDecorationAt(0)
	}
}

/**
 * Clears the recycled view pool and removes the view cache extension.
 */
fun RecyclerView.clearCache() {
	recycledViewPool.clear()
	setViewCacheExtension(null)
}

/** The same helpers, called on an object by the older callers. */
object RecyclerViewExtensions {
	fun removeItemDecorations(recyclerView: RecyclerView) = recyclerView.clearItemDecorations()

	fun resetPadding(recyclerView: RecyclerView) = recyclerView.setPadding(0, 0, 0, 0)

	/** Sets the space between a carousel's items from a dimension resource. */
	fun applySpacing(recyclerView: com.airbnb.epoxy.EpoxyRecyclerView, @DimenRes spacingResId: Int) =
		recyclerView.setItemSpacingRes(spacingResId)
}
