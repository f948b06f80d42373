/*
 * Builds an Epoxy header model for a titled explore section, and every header from one factory
 * shares the same see-all callback.
 */
package app.explore.ui

import app.callbacks.NullaryFunction
import app.explore.models.ExploreTrainHeaderItemModel as ExploreTrainHeaderItemModel_
import com.airbnb.epoxy.OnModelBoundListener
import app.explore2.ExploreItem

open class ExploreHeaderFactory(private val callback: () -> Unit) {

    fun createHeader(
        type: String,
        item: ExploreItem.TitledExploreItem,
        unlimitedView: Boolean
    ): ExploreTrainHeaderItemModel_ {
        return ExploreTrainHeaderItemModel_().apply {
            // The id is the section type plus a suffix, so "videos" gives "videos_HEADER", and two
            // headers of one type would get the same id.
            id(type + "_HEADER")
            model = item
            onSeeAllClicked = NullaryFunction(callback)
            isSeeAllButtonVisible = unlimitedView
            // Runs pending data bindings during bind, so the holder shows the new model at once
            // instead of after the next frame.
            listener = OnModelBoundListener { _, holder, _ -> holder.dataBinding.executePendingBindings() }
        }
    }
}
