/*
 * Describes the row that hosts the category filters, binding an icon click action and an
 * EpoxyController into a data-binding layout. It gets a fixed id from filtersId() and its values
 * from setters, then is added to an outer controller with addTo(). It is bound fully, or, after a
 * model of this same type, only for the variables that changed. An optional bound listener runs
 * after each bind, and an optional unbound listener runs after the base unbind. Each listener
 * affects equals and hashCode only through whether it is null.
 */
package app.explore.models;

import androidx.annotation.LayoutRes;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;



/**
 * Model for the filters container. It binds onIconClicked to variable id 44 and controller to id
 * 13. It holds a bound listener and, in unboundListener, a listener that runs on unbind.
 */
public final class MainCategoryFiltersContainerItemModel
extends DataBindingEpoxyModel
implements GeneratedModel<DataBindingHolder> {
    /**
     * Called after every bind. Only its presence counts for equality.
     */
    public OnModelBoundListener<MainCategoryFiltersContainerItemModel, DataBindingHolder> boundListener;

    /**
     * Called after the base unbind has run. Only its presence counts for equality.
     */
    public OnModelUnboundListener<MainCategoryFiltersContainerItemModel, DataBindingHolder> unboundListener;

    /**
     * Kotlin no-argument function for the icon click. A new function object that does not define
     * equals counts as a change on every rebuild.
     */
    public kotlin.jvm.functions.Function0 onIconClicked;

    /**
     * Controller handed to the layout as a data variable. It is not necessarily the controller
     * passed to addTo.
     */
    public EpoxyController controller;

    @Override
    public final void setDataBindingVariables(ViewDataBinding binding, com.airbnb.epoxy.EpoxyModel previousModel) {
        // A previous model of another type offers no fields to compare, so both variables are set.
        if (!(previousModel instanceof MainCategoryFiltersContainerItemModel)) {
            setDataBindingVariables(binding);
            return;
        }
        MainCategoryFiltersContainerItemModel that = (MainCategoryFiltersContainerItemModel) previousModel;
        // Sets the click variable only when the function differs from the previous one; null
        // equals only null.
        if (null == this.onIconClicked ? null != that.onIconClicked : !this.onIconClicked.equals(that.onIconClicked)) {
            binding.setVariable(44, onIconClicked);
        }
        // The controller variable is reset only when the controllers are not equal.
        if (null == this.controller ? null != that.controller : !this.controller.equals(that.controller)) {
            binding.setVariable(13, controller);
        }
    }

    /**
     * onMutation runs before each assignment so Epoxy can reject changes after the model was
     * added.
     */
    public final MainCategoryFiltersContainerItemModel setController(EpoxyController controller) {
        onMutation();
        this.controller = controller;
        return this;
    }

    public final MainCategoryFiltersContainerItemModel filtersId() {
        // The constant id keeps this row the same item across outer controller rebuilds.
        super.id("FILTERS");
        return this;
    }

    public final MainCategoryFiltersContainerItemModel setBoundListener(OnModelBoundListener<MainCategoryFiltersContainerItemModel, DataBindingHolder> boundListener) {
        onMutation();
        this.boundListener = boundListener;
        return this;
    }

    public final MainCategoryFiltersContainerItemModel setOnIconClicked(kotlin.jvm.functions.Function0 onIconClicked) {
        onMutation();
        this.onIconClicked = onIconClicked;
        return this;
    }

    public final MainCategoryFiltersContainerItemModel setUnboundListener(OnModelUnboundListener<MainCategoryFiltersContainerItemModel, DataBindingHolder> unboundListener) {
        onMutation();
        this.unboundListener = unboundListener;
        return this;
    }

    @Override
    public final void handlePostBind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder object, int position) {
        DataBindingHolder holder = (DataBindingHolder) object;
        final OnModelBoundListener<MainCategoryFiltersContainerItemModel, DataBindingHolder> callback = boundListener;
        if (null != callback) {
            // The listener runs before the validation, so a listener that edits this model
            // triggers the check's exception.
            callback.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void addTo(com.airbnb.epoxy.EpoxyController controller) {
        super.addTo(controller);
        // The parameter shadows the controller field here. This adds the model to the given
        // controller and records its state for the bind checks, leaving the field untouched.
        addWithDebugValidation(controller);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof MainCategoryFiltersContainerItemModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        MainCategoryFiltersContainerItemModel that = (MainCategoryFiltersContainerItemModel) o;
        // Swapping one non-null bound listener for another leaves the models equal.
        if ((null == this.boundListener) != (null == that.boundListener)) {
            return false;
        }
        // The unbound listener is likewise compared only by null-ness.
        if ((null == this.unboundListener) != (null == that.unboundListener)) {
            return false;
        }
        if (null == this.onIconClicked ? null != that.onIconClicked : !this.onIconClicked.equals(that.onIconClicked)) {
            return false;
        }
        if (null == this.controller ? null != that.controller : !this.controller.equals(that.controller)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each listener adds 1 if set, and 29791 is 31 cubed. Example with base 0 and both
        // listeners set: ((0*31+1)*31+1)*29791 = 32*29791 = 953312. The last two fields are then
        // folded in with 31.
        int result = ((super.hashCode() * 31 + ((null == boundListener) ? 0 : 1)) * 31 + ((null == unboundListener) ? 0 : 1)) * 29791;
        result = (result + ((null == onIconClicked) ? 0 : onIconClicked.hashCode())) * 31;
        return result + ((null == controller) ? 0 : controller.hashCode());
    }

    @Override
    public final String toString() {
        // Only the controller appears in the text. The listeners and the click action are not
        // printed.
        return (new StringBuilder("MainCategoryFiltersContainerItemBindingModel_{")).append("controller=").append(controller).append("}").append(super.toString()).toString();
    }

    @Override
    @LayoutRes
    public final int getDefaultLayout() {
        // Fixed layout resource. It must declare both data variables set in the full bind.
        return 2131558632;
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public final void unbind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder object) {
        DataBindingHolder holder = (DataBindingHolder) object;
        // The base unbind runs first, so the unbound listener is called only after the base class
        // has finished with the holder.
        super.unbind(holder);
        final OnModelUnboundListener<MainCategoryFiltersContainerItemModel, DataBindingHolder> callback = unboundListener;
        if (null != callback) {
            callback.onModelUnbound(this, holder);
        }
    }

    @Override
    public final void setDataBindingVariables(ViewDataBinding binding) {
        // The click variable is set before the controller. A layout missing either one fails on
        // the first full bind.
        if (!binding.setVariable(44, onIconClicked)) {
            throw new java.lang.IllegalStateException(
                "The attribute onIconClicked was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!binding.setVariable(13, controller)) {
            throw new java.lang.IllegalStateException(
                "The attribute controller was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }
}
