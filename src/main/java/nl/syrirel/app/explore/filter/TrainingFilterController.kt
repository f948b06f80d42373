/*
 * Turns a list of filters into one removable item per filter; a null list builds nothing, and
 * tapping an item's remove action passes that filter to the callback given at construction.
 */
package nl.syrirel.app.explore.filter

import com.airbnb.epoxy.TypedEpoxyController
import app.filter2.Filter
import app.filter.text.resIdForFilter
import app.callbacks.NullaryFunction
import app.explore.models.FilterItemBindingModel

class TrainingFilterController(
    private val onRemoveFilterClicked: Function1<Filter, Unit>
) : TypedEpoxyController<List<Filter>>() {

    override fun buildModels(filters: List<Filter>?) {
        val __filters = filters ?: emptyList()
        for (filter in __filters) {
            val model = FilterItemBindingModel().apply {
                // Model ids come from the filter's hash code, so two equal filters get the same
                // id.
                id(filter.hashCode().toLong())
                setTitle(resIdForFilter(filter))

                val myCustomClickableThing = object : NullaryFunction<Unit> {
                    override fun invoke() = onRemoveFilterClicked(filter)
                }

                setOnRemove(myCustomClickableThing)
            }
            add(model)
        }
    }

}
