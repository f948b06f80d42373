package app.explore.ui

import app.explore.header.ExploreTrainHeaderItemModel_
import app.explore2.ExploreItem
import app.ui.listeners.HeaderListener

open class ExploreHeaderFactory(private val callback: () -> Unit) {

    fun createHeader(
        type: String,
        item: ExploreItem.TitledExploreItem,
        unlimitedView: Boolean
    ): ExploreTrainHeaderItemModel_ {
        return ExploreTrainHeaderItemModel_().apply {
            // The suffix keeps header ids distinct from item ids and unique per type.
            id(type + "_HEADER")
            model(item)
            onSeeAllClicked(callback)
            // The see-all callback is always set; only the button's visibility depends on
            // unlimitedView.
            isSeeAllButtonVisible(unlimitedView)
            listener(HeaderListener(3))
        }
    }
}
