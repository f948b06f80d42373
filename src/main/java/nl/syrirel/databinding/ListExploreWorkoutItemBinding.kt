/*
 * Fills a category's training row from a BraviVelItem (thumbnail, title, duration, level, like
 * state) and wires a debounced like click and a debounced row click. RowBinding receives six and
 * three variable ids, and the views are read from it by index 1 to 5.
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
 * Binding of R.layout.list_explore_workout_item: a training of a category (thumbnail, title,
 * duration, level) with its like button; a tap on the row opens the training.
 */
class ListExploreWorkoutItemBinding(bindingComponent: DataBindingComponent?, root: View) :
    RowBinding(bindingComponent, root, 6, BR.model, BR.onViewClicked, BR.onLike) {

    val thumbnailView: ImageView get() = view(1)
    val titleView: TextView get() = view(2)
    val durationView: TextView get() = view(3)
    val proficiencyView: TextView get() = view(4)
    val likeButton: ImageButton get() = view(5)

    override fun bind() {
        val training = variable<BraviVelItem>(BR.model)
        thumbnailView.setSrc(training?.imageUrl)
        titleView.text = training?.title
        durationView.text = training?.duration
        proficiencyView.text = training?.proficiency
        // The comparison with true leaves the button unselected when the model is null.
        likeButton.isSelected = training?.isFavorite == true
        val onLike = variable<(View) -> Unit>(BR.onLike)
        // onLike takes a View, so the no-argument click passes likeButton to it.
        likeButton.setOnDebouncedClick(onLike?.let { { it(likeButton) } })
        getRoot().setOnDebouncedClick(variable<() -> Any?>(BR.onViewClicked))
    }
}
