/*
 * Describes a filter row whose data is an enabled flag and a click action, both bound into a
 * data-binding layout, plus an optional listener called after each bind. It gets a fixed id from
 * filterEmptyId() and its values from the three setters, then is added to an Epoxy controller. A
 * full bind sets both variables. A diff against a previous model of this type sets only the
 * variables that changed. handlePostBind then calls the listener and checks that the model was not
 * altered. The listener takes part in equals and hashCode only through whether it is null.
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



public final class MainCategoryFilterEmptyItemModel
extends DataBindingEpoxyModel
implements GeneratedModel<DataBindingHolder> {
    /**
     * Optional callback run after each bind. Only whether it is null affects equality and hashing.
     */
    public OnModelBoundListener<MainCategoryFilterEmptyItemModel, DataBindingHolder> boundListener;

    /**
     * Boxed flag with three states. Null is bound to the layout as null.
     */
    public Boolean enabled;

    /**
     * Kotlin no-argument function bound as the click handler. It is compared with equals, so a
     * newly created function object without its own equality counts as changed and forces a
     * rebind.
     */
    public kotlin.jvm.functions.Function0 onItemClicked;

    @Override
    public final void setDataBindingVariables(ViewDataBinding binding, com.airbnb.epoxy.EpoxyModel previousModel) {
        if (!(previousModel instanceof MainCategoryFilterEmptyItemModel)) {
            setDataBindingVariables(binding);
            return;
        }
        MainCategoryFilterEmptyItemModel that = (MainCategoryFilterEmptyItemModel) previousModel;
        if (null == this.enabled ? null != that.enabled : !this.enabled.equals(that.enabled)) {
            // Set only when enabled differs from the previous model's value, where null equals
            // only null.
            binding.setVariable(25, enabled);
        }
        if (null == this.onItemClicked ? null != that.onItemClicked : !this.onItemClicked.equals(that.onItemClicked)) {
            // Rebinds the click handler only when the new function is not equal to the old one.
            binding.setVariable(46, onItemClicked);
        }
    }

    public final MainCategoryFilterEmptyItemModel filterEmptyId() {
        // The constant id keeps this row the same item across controller rebuilds.
        super.id("FILTER_EMPTY");
        return this;
    }

    public final MainCategoryFilterEmptyItemModel setEnabled(Boolean isEnabled) {
        // onMutation runs first in each setter so Epoxy can reject edits made after the model was
        // added.
        onMutation();
        this.enabled = isEnabled;
        return this;
    }

    public final MainCategoryFilterEmptyItemModel setBoundListener(OnModelBoundListener<MainCategoryFilterEmptyItemModel, DataBindingHolder> boundListener) {
        onMutation();
        this.boundListener = boundListener;
        return this;
    }

    public final MainCategoryFilterEmptyItemModel setOnItemClicked(kotlin.jvm.functions.Function0 onItemClicked) {
        onMutation();
        this.onItemClicked = onItemClicked;
        return this;
    }

    @Override
    public final void handlePostBind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder object, int position) {
        DataBindingHolder holder = (DataBindingHolder) object;
        final OnModelBoundListener<MainCategoryFilterEmptyItemModel, DataBindingHolder> callback = boundListener;
        if (null != callback) {
            // The listener runs before the validation below, so any change it makes to this model
            // is caught at once.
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
        // Records the model's state at add time for the pre-bind and post-bind checks.
        addWithDebugValidation(controller);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof MainCategoryFilterEmptyItemModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        MainCategoryFilterEmptyItemModel that = (MainCategoryFilterEmptyItemModel) o;
        // Only presence is compared: two models with different non-null listeners still pass this
        // step.
        if ((null == this.boundListener) != (null == that.boundListener)) {
            return false;
        }
        if (null == this.enabled ? null != that.enabled : !this.enabled.equals(that.enabled)) {
            return false;
        }
        if (null == this.onItemClicked ? null != that.onItemClicked : !this.onItemClicked.equals(that.onItemClicked)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // 923521 is 31 to the fourth power. Example with base 0, no listener, enabled true (hash
        // 1231) and a null onItemClicked: ((0*31+0)*923521 + 1231)*31 + 0 = 38161.
        int result = (super.hashCode() * 31 + ((null == boundListener) ? 0 : 1)) * 923521;
        result = (result + ((null == enabled) ? 0 : enabled.hashCode())) * 31;
        return result + ((null == onItemClicked) ? 0 : onItemClicked.hashCode());
    }

    @Override
    public final String toString() {
        // Only enabled appears in the text. The listener and click action are not printed.
        return (new StringBuilder("MainCategoryFilterEmptyItemBindingModel_{")).append("isEnabled=").append(enabled).append("}").append(super.toString()).toString();
    }

    @Override
    @LayoutRes
    public final int getDefaultLayout() {
        // Fixed layout resource. It must declare both data variables used below.
        return 2131558631;
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }


    @Override
    public final void unbind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder) {
        super.unbind((DataBindingHolder) holder);
    }

    @Override
    public final void setDataBindingVariables(ViewDataBinding binding) {
        // enabled is set before onItemClicked. A layout missing either variable fails on the first
        // full bind with an IllegalStateException.
        if (!binding.setVariable(25, enabled)) {
            throw new java.lang.IllegalStateException(
                "The attribute isEnabled was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!binding.setVariable(46, onItemClicked)) {
            throw new java.lang.IllegalStateException(
                "The attribute onItemClicked was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }
}
