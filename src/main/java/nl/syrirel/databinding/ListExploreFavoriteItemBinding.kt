/*
 * Fills a carousel row from a training model and two click callbacks, and sizes the row and the
 * thumbnail from two width variables. RowBinding receives six and the five variable ids, and the
 * child views are read from it by index 1 to 5. Each bind pass rewrites every view, so a null
 * model clears the texts and unselects the button.
 */
package nl.syrirel.databinding

import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import app.bindings.setOnDebouncedClick
import app.bindings.setSrc
import app.zenvelor.BraviVelItem
import nl.syrirel.BR

/**
 * Binding of R.layout.list_explore_favorite_item: a favourite training in the explore carousel
 * (thumbnail, title, duration, level) with its favourite button; the model sets the row's and the
 * thumbnail's widths.
 */
class ListExploreFavoriteItemBinding(bindingComponent: DataBindingComponent?, root: View) :
    RowBinding(
        bindingComponent, root, 6,
        BR.model, BR.onFavoriteDislikeClicked, BR.onItemClicked, BR.rootContainerWidth, BR.thumbnailWidth,
    ) {

    val thumbnailView: ImageView get() = view(1)
    val titleView: TextView get() = view(2)
    val durationView: TextView get() = view(3)
    val proficiencyView: TextView get() = view(4)
    val favoriteButton: ImageButton get() = view(5)

    override fun bind() {
        val training = variable<BraviVelItem>(BR.model)
        thumbnailView.setSrc(training?.imageUrl)
        titleView.text = training?.title
        durationView.text = training?.duration
        proficiencyView.text = training?.proficiency
        // The comparison with true leaves the button unselected when the model is null.
        favoriteButton.isSelected = training?.isFavorite == true
        favoriteButton.setOnDebouncedClick(variable<() -> Any?>(BR.onFavoriteDislikeClicked))
        // The row click and the favourite click are separate debounced callbacks.
        getRoot().setOnDebouncedClick(variable<() -> Any?>(BR.onItemClicked))
        getRoot().applyWidth(variable(BR.rootContainerWidth))
        thumbnailView.applyWidth(variable(BR.thumbnailWidth))
    }
}
