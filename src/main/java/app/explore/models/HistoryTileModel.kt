/*
 * Epoxy model for a loading row of the workout history. Its only state is an optional bound
 * listener, which is called after each bind and counts in equality only as set or unset. It
 * implements GeneratedModel so that Epoxy calls its bind hooks. The checks in those hooks and the
 * debug validation in addTo make Epoxy report a model that changed after it was added.
 */
package app.explore.models

import androidx.databinding.ViewDataBinding
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.airbnb.epoxy.OnModelBoundListener
import nl.syrirel.R

/**
 * A placeholder tile of the workout history, shown while the first page loads: a workout row's
 * loading layout, with no variables to bind.
 */
class HistoryTileModel : DataBindingEpoxyModel(), GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {

    private var boundListener: OnModelBoundListener<HistoryTileModel, DataBindingHolder>? = null

    fun setBoundListener(listener: OnModelBoundListener<HistoryTileModel, DataBindingHolder>?): HistoryTileModel {
        // Must run before the field changes, so that Epoxy can reject a change to a model already
        // added to a controller.
        onMutation()
        boundListener = listener
        return this
    }

    override fun id(id: CharSequence?): HistoryTileModel {
        super.id(id)
        return this
    }

    override fun handlePreBind(holder: EpoxyViewHolder, objectToBind: DataBindingHolder, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    override fun handlePostBind(objectToBind: DataBindingHolder, position: Int) {
        boundListener?.onModelBound(this, objectToBind, position)
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    }

    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
    }

    override fun getDefaultLayout(): Int = R.layout.list_series_details_workout_item_loading

    override fun setDataBindingVariables(binding: ViewDataBinding) = Unit

    /**
     * A copy with a listener and one without are unequal, so a diff rebinds the row; the
     * listener's identity is not compared.
     */
    override fun equals(other: Any?): Boolean =
        other is HistoryTileModel && super.equals(other) && (boundListener == null) == (other.boundListener == null)

    override fun hashCode(): Int = 31 * super.hashCode() + if (boundListener != null) 1 else 0
}
