/*
 * Epoxy row model for the training list's filter row. Each setter calls onMutation before storing
 * its value, and setDataBindingVariables copies five of the values into the layout's binding. The
 * bind and unbind hooks call the optional listeners around Epoxy's change checks. The hash decides
 * rebinding together with equals, and the pre- and post-bind checks compare it too, so changing a
 * hashed field after the model is added, or inside the bound listener, is reported by those
 * checks.
 */
package models

import androidx.databinding.ViewDataBinding
import app.callbacks.NullaryFunction
import app.livedata.UiState
import app.ui.model.SpacingItemDecorationUIModel
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.airbnb.epoxy.OnModelBoundListener
import com.airbnb.epoxy.OnModelUnboundListener
import nl.syrirel.BR
import nl.syrirel.R
import nl.syrirel.app.explore.filter.TrainingFilterController

/**
 * The filter row of a training list (R.layout.list_explore_training_filter_item): its button,
 * the label shown while no filter is active, and the row of active filters that [controller]
 * builds. The bound and unbound listeners get the row's holder.
 */
class BarItem : DataBindingEpoxyModel(), GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
    private var state: UiState? = null
    private var controller: TrainingFilterController? = null
    private var spacing: SpacingItemDecorationUIModel? = null
    private var hasFilters: Boolean = false
    private var onFilterClick: NullaryFunction<Unit>? = null
    private var onBound: OnModelBoundListener<BarItem, DataBindingHolder>? = null
    private var onUnbound: OnModelUnboundListener<BarItem, DataBindingHolder>? = null

    fun setState(state: UiState) = apply { onMutation(); this.state = state }
    fun setController(controller: TrainingFilterController) = apply { onMutation(); this.controller = controller }
    fun setSpacing(spacing: SpacingItemDecorationUIModel) = apply { onMutation(); this.spacing = spacing }
    fun setHasFilters(hasFilters: Boolean) = apply { onMutation(); this.hasFilters = hasFilters }
    /**
     * Each call wraps the lambda anew; equals ignores it, so changing only the callback does not
     * make the row count as changed.
     */
    fun setOnFilterClick(onClick: () -> Unit) = apply { onMutation(); onFilterClick = NullaryFunction { onClick() } }
    fun setOnBound(listener: OnModelBoundListener<BarItem, DataBindingHolder>) = apply { onMutation(); onBound = listener }
    fun setOnUnbound(listener: OnModelUnboundListener<BarItem, DataBindingHolder>) = apply { onMutation(); onUnbound = listener }

    override fun getDefaultLayout(): Int = R.layout.list_explore_training_filter_item

    override fun setDataBindingVariables(binding: ViewDataBinding) {
        binding.setVariable(BR.state, state)
        binding.setVariable(BR.controller, controller)
        binding.setVariable(BR.decorationSpacing, spacing)
        binding.setVariable(BR.active, hasFilters)
        binding.setVariable(BR.onFilterClearClicked, onFilterClick)
    }

    override fun handlePreBind(holder: EpoxyViewHolder, objectToBind: DataBindingHolder, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position)
    }

    override fun handlePostBind(objectToBind: DataBindingHolder, position: Int) {
        // The bound listener runs before the second check, so a hashed field it changes is
        // reported right after.
        onBound?.onModelBound(this, objectToBind, position)
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    }

    override fun unbind(holder: DataBindingHolder) {
        super.unbind(holder)
        onUnbound?.onModelUnbound(this, holder)
    }

    /**
     * controller is compared by identity and left out of hashCode, which keeps equal models
     * hashing alike; the click callback and both listeners are not compared at all.
     */
    override fun equals(other: Any?): Boolean =
        other is BarItem && super.equals(other) && state == other.state && spacing == other.spacing &&
            hasFilters == other.hasFilters && controller === other.controller

    /**
     * Example: a null state or spacing hashes as 0, and hasFilters as 1231 when true or 1237 when
     * false, so an active row with null state gives ((base*31 + 0)*31 + spacingHash)*31 + 1231.
     */
    override fun hashCode(): Int = ((super.hashCode() * 31 + state.hashCode()) * 31 + spacing.hashCode()) * 31 + hasFilters.hashCode()
}
