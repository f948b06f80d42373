/*
 * Describes one list row in an Epoxy controller that shows a training description body through a
 * data-binding layout. A caller gives it an id with descriptionId() and a value with
 * setDescription(), then adds it to a controller with addTo(). Epoxy later binds it through
 * handlePreBind, setDataBindingVariables and handlePostBind, in that order. Epoxy compares models
 * with equals to decide whether a row needs rebinding. The debug checks compare hashCode at add
 * time with hashCode at bind time to catch changes made after adding.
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

import app.training.content.TrainingContent;

public final class ExplorePopularTrainingsDescriptionItemModel
extends DataBindingEpoxyModel
implements GeneratedModel<DataBindingHolder> {
    /**
     * The only bound value. It may be null, and null is passed to the layout unchanged.
     */
    public TrainingContent.DescriptionBody description;

    @Override
    public final void setDataBindingVariables(ViewDataBinding binding, com.airbnb.epoxy.EpoxyModel previousModel) {
        // A previous model of another type gives nothing to compare against, so every variable is
        // set again.
        if (!(previousModel instanceof ExplorePopularTrainingsDescriptionItemModel)) {
            setDataBindingVariables(binding);
            return;
        }
        ExplorePopularTrainingsDescriptionItemModel that = (ExplorePopularTrainingsDescriptionItemModel) previousModel;
        // The variable is set only when description differs from the old model's; null equals only
        // null. An equal body leaves the view as it was.
        if (null == this.description ? null != that.description : !this.description.equals(that.description)) {
            binding.setVariable(34, description);
        }
    }

    public final ExplorePopularTrainingsDescriptionItemModel descriptionId() {
        // A constant string id keeps this row's identity across controller rebuilds, so diffing
        // treats it as the same item instead of a removal plus an insert.
        super.id("DESCRIPTION_BODY_ID");
        return this;
    }

    public final ExplorePopularTrainingsDescriptionItemModel setDescription(TrainingContent.DescriptionBody description) {
        // onMutation runs before the field changes so Epoxy can reject edits to a model that has
        // already been added to a controller.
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
        // Records this model's state when it is added. The pre-bind and post-bind checks compare
        // against this record and throw if the model changed since.
        addWithDebugValidation(controller);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ExplorePopularTrainingsDescriptionItemModel)) {
            return false;
        }
        // The base model's own fields, the id among them, must match before description is looked
        // at.
        if (!super.equals(o)) {
            return false;
        }
        ExplorePopularTrainingsDescriptionItemModel that = (ExplorePopularTrainingsDescriptionItemModel) o;
        if (null == this.description ? null != that.description : !this.description.equals(that.description)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // 28629151 is 31 to the fifth power. The base hash is scaled by it, then the hash of the
        // body's getDescription() value is added, or 0 when description is null.
        int result = super.hashCode() * 28629151;
        return result + ((null == description) ? 0 : description.getDescription().hashCode());
    }

    @Override
    public final String toString() {
        return (new StringBuilder("ExplorePopularTrainingsDescriptionItemBindingModel_{")).append("model=").append(description).append("}").append(super.toString()).toString();
    }

    @Override
    @LayoutRes
    public final int getDefaultLayout() {
        // Fixed layout resource inflated for this row. It must declare the data variable set
        // below.
        return 2131558572;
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
        // setVariable returns false when the layout has no variable with this id, so a layout
        // mismatch becomes an IllegalStateException on the first full bind.
        if (!binding.setVariable(34, description)) {
            throw new java.lang.IllegalStateException(
                "The attribute model was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }
}
