/*
 * Describes a single description row of an explore category, binding one
 * ExploreBody.DescriptionBody into a data-binding layout. It is built with descriptionId() and
 * setDescription(), then added to an Epoxy controller. It is bound either fully or, when it
 * replaces a model of this same type, by setting the variable only if the description changed.
 * equals compares the description itself, while hashCode mixes in the hash of its getDescription()
 * value. The debug checks use that hash to spot changes made after adding.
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

import app.explore.model.ExploreBody;

public final class MainCategoryDescriptionItemModel
extends DataBindingEpoxyModel
implements GeneratedModel<DataBindingHolder> {
    /**
     * The only bound value. It may be null, and null reaches the layout as is.
     */
    public ExploreBody.DescriptionBody description;

    @Override
    public final void setDataBindingVariables(ViewDataBinding binding, com.airbnb.epoxy.EpoxyModel previousModel) {
        // A previous model of another type cannot be compared field by field, so the full bind
        // runs.
        if (!(previousModel instanceof MainCategoryDescriptionItemModel)) {
            setDataBindingVariables(binding);
            return;
        }
        MainCategoryDescriptionItemModel that = (MainCategoryDescriptionItemModel) previousModel;
        // The variable is rebound only when the description differs from the previous model's; an
        // equal value leaves the view unchanged.
        if (null == this.description ? null != that.description : !this.description.equals(that.description)) {
            binding.setVariable(34, description);
        }
    }

    public final MainCategoryDescriptionItemModel descriptionId() {
        // The constant string id keeps this row's identity stable across rebuilds of the
        // controller.
        super.id("DESCRIPTION");
        return this;
    }

    public final MainCategoryDescriptionItemModel setDescription(ExploreBody.DescriptionBody description) {
        // onMutation runs before the assignment so Epoxy can refuse changes to a model already
        // added.
        onMutation();
        this.description = description;
        return this;
    }

    @Override
    public final void handlePostBind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void addTo(com.airbnb.epoxy.EpoxyController controller) {
        super.addTo(controller);
        // Records this model's state when added; handlePreBind and handlePostBind throw if it
        // later differs.
        addWithDebugValidation(controller);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof MainCategoryDescriptionItemModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        MainCategoryDescriptionItemModel that = (MainCategoryDescriptionItemModel) o;
        // Null equals only null; otherwise DescriptionBody.equals decides.
        if (null == this.description ? null != that.description : !this.description.equals(that.description)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = super.hashCode() * 28629151;
        // The base hash is scaled by 31 to the fifth power, then the hash of getDescription() is
        // added, or 0 for a null description.
        return result + ((null == description) ? 0 : description.getDescription().hashCode());
    }

    @Override
    public final String toString() {
        return (new StringBuilder("MainCategoryDescriptionItemBindingModel_{")).append("model=").append(description).append("}").append(super.toString()).toString();
    }

    @Override
    @LayoutRes
    public final int getDefaultLayout() {
        // Fixed layout resource. It must declare the data variable set in the full bind.
        return 2131558630;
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
        // A false result means the layout lacks this variable, so the first full bind fails with
        // an IllegalStateException.
        if (!binding.setVariable(34, description)) {
            throw new java.lang.IllegalStateException(
                "The attribute model was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }
}
