/*
 * Fills a series card from an ExploreSeriesUIModel (thumbnail, title, tags, a plural workout
 * count, favourite state). It then wires the item and favourite clicks and applies three width
 * variables to the row, the card and the thumbnail. Views come from RowBinding by index 1 to 6,
 * and a null model clears the texts.
 */
package nl.syrirel.databinding

import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import app.bindings.setOnDebouncedClick
import app.bindings.setSrc
import nl.syrirel.BR
import nl.syrirel.R
import nl.syrirel.presentation.explore.series.model.ExploreSeriesUIModel

/**
 * Binding of the workout series cards of the series screen (R.layout.list_explore_series_item and
 * list_explore_series_recommendation_item): thumbnail, title, tags and number of workouts, with
 * the favourite button; the recommendations' models also set the card's widths.
 */
class ListExploreSeriesItemBinding(bindingComponent: DataBindingComponent?, root: View) :
    RowBinding(
        bindingComponent, root, 7,
        BR.model, BR.onItemClicked, BR.onFavoriteButtonClicked, BR.cardViewWidth, BR.rootContainerWidth, BR.thumbnailWidth,
    ) {

    val cardView: View get() = view(1)
    val thumbnailView: ImageView get() = view(2)
    val titleView: TextView get() = view(3)
    val tagsView: TextView get() = view(4)
    val workoutCountView: TextView get() = view(5)
    val favoriteButton: ImageButton get() = view(6)

    override fun bind() {
        val series = variable<ExploreSeriesUIModel>(BR.model)
        // An empty thumbnailUrl falls back to imageUrl, and a null model passes null.
        thumbnailView.setSrc(series?.let { it.thumbnailUrl.ifEmpty { it.imageUrl } })
        titleView.text = series?.title
        tagsView.text = series?.tagTypes
        workoutCountView.text = series?.let {
            // The count picks the plural form and also fills its placeholder: 1 gives the singular
            // string, and 5 gives the plural one showing 5.
            getRoot().resources.getQuantityString(R.plurals.description_x_workouts, it.workoutCount, it.workoutCount)
        }
        favoriteButton.isSelected = series?.isFavorite == true
        // This listener is a plain View.OnClickListener taken straight from the variable, not
        // debounced like the row click.
        favoriteButton.setOnClickListener(variable<View.OnClickListener>(BR.onFavoriteButtonClicked))
        getRoot().setOnDebouncedClick(variable<() -> Any?>(BR.onItemClicked))
        getRoot().applyWidth(variable(BR.rootContainerWidth))
        cardView.applyWidth(variable(BR.cardViewWidth))
        thumbnailView.applyWidth(variable(BR.thumbnailWidth))
    }
}
