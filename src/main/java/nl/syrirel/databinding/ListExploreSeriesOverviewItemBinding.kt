/*
 * Fills a series card from an ExploreSeriesUIModel (thumbnail, title, plural workout count, like
 * state). It wires the like and item clicks through debounced listeners and applies three width
 * variables to the row, the card and the thumbnail. Views come from RowBinding by index 1 to 5.
 */
package nl.syrirel.databinding

import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import app.bindings.setOnDebouncedClick
import app.bindings.setSrc
import app.callbacks.NullaryFunction
import nl.syrirel.BR
import nl.syrirel.R
import nl.syrirel.presentation.explore.series.model.ExploreSeriesUIModel

/**
 * Binding of R.layout.list_explore_series_overview_item: a workout series card (thumbnail, title,
 * number of workouts) with its like button; the model sets the widths of the row, the card and the
 * thumbnail.
 */
class ListExploreSeriesOverviewItemBinding(bindingComponent: DataBindingComponent?, root: View) :
    RowBinding(
        bindingComponent, root, 6,
        BR.model, BR.onLike, BR.onItemClicked, BR.cardViewWidth, BR.rootContainerWidth, BR.thumbnailWidth,
    ) {

    val cardView: View get() = view(1)
    val thumbnailView: ImageView get() = view(2)
    val titleView: TextView get() = view(3)
    val workoutCountView: TextView get() = view(4)
    val likeButton: ImageButton get() = view(5)

    override fun bind() {
        val series = variable<ExploreSeriesUIModel>(BR.model)
        // An empty thumbnailUrl falls back to imageUrl.
        thumbnailView.setSrc(series?.let { it.thumbnailUrl.ifEmpty { it.imageUrl } })
        titleView.text = series?.title
        workoutCountView.text = series?.let {
            // The count chooses the plural form and fills it, so 3 gives the plural string with 3.
            getRoot().resources.getQuantityString(R.plurals.description_x_workouts, it.workoutCount, it.workoutCount)
        }
        likeButton.isSelected = series?.isFavorite == true
        val onLike = variable<(View) -> Unit>(BR.onLike)
        // onLike takes a View, so it is wrapped in a no-argument lambda that passes likeButton.
        likeButton.setOnDebouncedClick(onLike?.let { { it(likeButton) } })
        val onItemClicked = variable<NullaryFunction<*>>(BR.onItemClicked)
        // The NullaryFunction is wrapped the same way, and with no callback null is passed on.
        getRoot().setOnDebouncedClick(onItemClicked?.let { { it() } })
        getRoot().applyWidth(variable(BR.rootContainerWidth))
        cardView.applyWidth(variable(BR.cardViewWidth))
        thumbnailView.applyWidth(variable(BR.thumbnailWidth))
    }
}
