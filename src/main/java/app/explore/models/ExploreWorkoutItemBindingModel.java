/*
 * Holds a BraviVelItem and two callbacks for one Epoxy list row and pushes them into a
 * data-binding layout as layout variables. The setters report changes through onMutation. addTo
 * records the model's hash for debug validation, and the pre- and post-bind hooks recheck it, so
 * every field must be set before the model is added to the controller. On a rebind, the
 * two-argument setDataBindingVariables compares against the previous model and pushes only the
 * fields that differ. Otherwise every variable is set, and a variable missing from the layout
 * throws.
 */
package app.explore.models;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.databinding.ViewDataBinding;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;
import app.zenvelor.BraviVelItem;

/**
 * Binds a BraviVelItem and two callbacks into layout variables. equals and hashCode cover all
 * three fields, so a callback replaced by an unequal object counts as a change.
 */
public final class ExploreWorkoutItemBindingModel extends com.airbnb.epoxy.DataBindingEpoxyModel implements com.airbnb.epoxy.GeneratedModel<com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder>
{
    public BraviVelItem model;
    public kotlin.jvm.functions.Function0 onViewClicked;
    public Function1<View, Unit> onLike;

    @Override
     public final void setDataBindingVariables(ViewDataBinding dataBinding, com.airbnb.epoxy.EpoxyModel previousModel) {
        // A previous model of another type, or null (instanceof is false for null), gets a full
        // bind through the one-argument overload.
        if (!(previousModel instanceof ExploreWorkoutItemBindingModel)) {
            setDataBindingVariables(dataBinding);
            return;
        }
        ExploreWorkoutItemBindingModel that = (ExploreWorkoutItemBindingModel) previousModel;
        // Only fields that differ from the previous model are pushed. setVariable's result is
        // ignored here, so a missing layout variable is reported only on a full bind. A field that
        // is null in both models counts as unchanged.
        if ((model != null ? !model.equals(that.model) : that.model != null)) {
            dataBinding.setVariable(34, model);
        }
        if ((onViewClicked != null ? !onViewClicked.equals(that.onViewClicked) : that.onViewClicked != null)) {
            dataBinding.setVariable(57, onViewClicked);
        }
        if ((onLike != null ? !onLike.equals(that.onLike) : that.onLike != null)) {
            dataBinding.setVariable(47, onLike);
        }
    }

    /**
     * Each setter calls onMutation before assigning, so Epoxy can reject a change made after the
     * model was added to a controller. Each returns this for chaining.
     */
    public final ExploreWorkoutItemBindingModel setModel(BraviVelItem model) {
        onMutation();
        this.model = model;
        return this;
    }

    public final ExploreWorkoutItemBindingModel setOnLike(Function1<View, Unit> onLike) {
        onMutation();
        this.onLike = onLike;
        return this;
    }

    public final ExploreWorkoutItemBindingModel setOnViewClicked(kotlin.jvm.functions.Function0 onViewClicked) {
        onMutation();
        this.onViewClicked = onViewClicked;
        return this;
    }

    @Override
     public final void handlePostBind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder o, int i) {
        com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder vdb = (com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder) o;
        String errorMessage = "The model was changed during the bind call.";
        validateStateHasNotChangedSinceAdded(errorMessage, i);
    }

    @Override
     public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder o, int i) {
        com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder vdb = (com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder) o;
        String errorMessage = "The model was changed between being added to the controller and being bound.";
        validateStateHasNotChangedSinceAdded(errorMessage, i);
    }

    @Override
     public final void addTo(com.airbnb.epoxy.EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
     public final boolean equals(Object o) {
        if (o == this){
            return true;
        }
        if (!(o instanceof ExploreWorkoutItemBindingModel)){
            return false;
        }
        if (!super.equals(o)){
            return false;
        }
        ExploreWorkoutItemBindingModel that = (ExploreWorkoutItemBindingModel) o;
        if ((model != null ? !model.equals(that.model) : that.model != null)) {
            return false;
        }
        if ((onViewClicked != null ? !onViewClicked.equals(that.onViewClicked) : that.onViewClicked != null)) {
            return false;
        }
        if ((onLike != null ? !onLike.equals(that.onLike) : that.onLike != null)) {
            return false;
        }

        return true;
    }

    @Override
     public final int hashCode() {
        // 923521 == 31^4
        int result = super.hashCode() * 923521;
        result = 31 * result + (model != null ? model.hashCode() : 0);
        result = 31 * result + (onViewClicked != null ? onViewClicked.hashCode() : 0);
        result = 31 * result + (onLike != null ? onLike.hashCode() : 0);
        return result;
    }

    @LayoutRes
    @Override
     public final int getDefaultLayout() {
        return 2131558597;
    }

    @Override
     public final com.airbnb.epoxy.EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
     public final String toString() {
        return "ExploreWorkoutItemBindingModel_{" +
                "model=" + model +
                "}" + super.toString();
    }


    /**
     * Both u overloads cast to DataBindingEpoxyModel.DataBindingHolder and throw ClassCastException for anything else.
     */
    @Override
     public final void unbind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder) {
        super.unbind((com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder) holder);
    }

    @Override
    public final void setDataBindingVariables(ViewDataBinding binding) {
        if (!binding.setVariable(34, model)) {
            throw new IllegalStateException("The attribute model was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!binding.setVariable(57, onViewClicked)) {
            throw new IllegalStateException("The attribute onViewClicked was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!binding.setVariable(47, onLike)) {
            throw new IllegalStateException("The attribute onLike was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }
}
