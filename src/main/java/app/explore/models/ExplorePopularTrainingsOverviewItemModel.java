/*
 * Describes the main-body row of a training, binding two values into a data-binding layout: a
 * nullable Boolean saying whether the overview is hidden, and the body model itself. Each setter
 * calls onMutation before storing its value. After the model is added to a controller, the first
 * bind sets both variables. When it replaces a model of this same type, only the variables that
 * changed are set. equals and hashCode cover both fields, so changing either one makes Epoxy see
 * different content and rebind the row.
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

public final class ExplorePopularTrainingsOverviewItemModel
extends DataBindingEpoxyModel
implements GeneratedModel<DataBindingHolder> {
    /**
     * Boxed, so it has three states: true, false and null. Null is bound to the layout as null,
     * not as false.
     */
    public Boolean overviewHidden;

    public TrainingContent.MainBody model;

    @Override
    public final void setDataBindingVariables(ViewDataBinding binding, com.airbnb.epoxy.EpoxyModel previousModel) {
        if (!(previousModel instanceof ExplorePopularTrainingsOverviewItemModel)) {
            setDataBindingVariables(binding);
            return;
        }
        ExplorePopularTrainingsOverviewItemModel that = (ExplorePopularTrainingsOverviewItemModel) previousModel;
        // Each variable is compared on its own. If only overviewHidden changed, just that variable
        // is set and the body binding is left untouched.
        if (null == this.overviewHidden ? null != that.overviewHidden : !this.overviewHidden.equals(that.overviewHidden)) {
            binding.setVariable(26, overviewHidden);
        }
        if (null == this.model ? null != that.model : !this.model.equals(that.model)) {
            binding.setVariable(34, model);
        }
    }

    public final ExplorePopularTrainingsOverviewItemModel mainBodyId() {
        // The constant id keeps this row the same item across controller rebuilds.
        super.id("MAIN_BODY_ID");
        return this;
    }

    public final ExplorePopularTrainingsOverviewItemModel setOverviewHidden(Boolean isOverviewHidden) {
        // onMutation runs before each field change so Epoxy can reject edits made after adding.
        onMutation();
        this.overviewHidden = isOverviewHidden;
        return this;
    }

    public final ExplorePopularTrainingsOverviewItemModel setModel(TrainingContent.MainBody model) {
        onMutation();
        this.model = model;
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
        // Records this model's state at add time; the bind checks throw if a later hash differs.
        addWithDebugValidation(controller);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ExplorePopularTrainingsOverviewItemModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        ExplorePopularTrainingsOverviewItemModel that = (ExplorePopularTrainingsOverviewItemModel) o;
        // Null equals only null here, so null and false count as different content.
        if (null == this.overviewHidden ? null != that.overviewHidden : !this.overviewHidden.equals(that.overviewHidden)) {
            return false;
        }
        if (null == this.model ? null != that.model : !this.model.equals(that.model)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each field is folded in with 31: the base hash times 31 to the fifth power, then each
        // field is added and the total multiplied by 31 in turn, with a null field adding 0.
        // Example with base 1, overviewHidden false (hash 1237) and a null model: (28629151 +
        // 1237) * 31 + 0 = 887542028.
        int result = super.hashCode() * 28629151;
        result = (result + ((null == overviewHidden) ? 0 : overviewHidden.hashCode())) * 31;
        return result + ((null == model) ? 0 : model.hashCode());
    }

    @Override
    public final String toString() {
        return (new StringBuilder("ExplorePopularTrainingsOverviewItemBindingModel_{")).append("isOverviewHidden=").append(overviewHidden).append(", model=").append(model).append("}").append(super.toString()).toString();
    }

    @Override
    @LayoutRes
    public final int getDefaultLayout() {
        // Fixed layout resource. It must declare both data variables set below.
        return 2131558574;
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
        // The variables are set in order. If the first is missing from the layout, the exception
        // fires before the second is tried.
        if (!binding.setVariable(26, overviewHidden)) {
            throw new java.lang.IllegalStateException(
                "The attribute isOverviewHidden was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!binding.setVariable(34, model)) {
            throw new java.lang.IllegalStateException(
                "The attribute model was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }
}
