/*
 * Carries two strings, index and step, into a data-binding layout for one Epoxy row. Setters flag
 * mutations, addTo records the model's hash, and both bind hooks recheck it, so the strings must
 * be final before the model reaches the controller. Rebinding against a previous
 * ExtraInfoItemBindingModel updates only the strings that changed. Any other case sets both
 * strings and throws if the layout lacks either variable.
 */
package app.explore.models;

import androidx.annotation.LayoutRes;
import androidx.databinding.ViewDataBinding;

public final class ExtraInfoItemBindingModel extends com.airbnb.epoxy.DataBindingEpoxyModel implements com.airbnb.epoxy.GeneratedModel<com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder>
{
    public String index;
    public String step;

    @Override
     public final void setDataBindingVariables(ViewDataBinding dataBinding, com.airbnb.epoxy.EpoxyModel previousModel) {
        // Any other previous type, including null, falls back to the full bind.
        if (!(previousModel instanceof ExtraInfoItemBindingModel)) {
            setDataBindingVariables(dataBinding);
            return;
        }
        ExtraInfoItemBindingModel that = (ExtraInfoItemBindingModel) previousModel;
        // Strings are compared with equals, so an equal but distinct string is not pushed again.
        // The two fields are checked independently.
        if ((index != null ? !index.equals(that.index) : that.index != null)) {
            dataBinding.setVariable(24, index);
        }
        if ((step != null ? !step.equals(that.step) : that.step != null)) {
            dataBinding.setVariable(68, step);
        }
    }

    /**
     * onMutation runs before the assignment so that a change to an already added model is caught
     * rather than silently ignored.
     */
    public final ExtraInfoItemBindingModel setIndex(String index) {
        onMutation();
        this.index = index;
        return this;
    }

    public final ExtraInfoItemBindingModel setStep(String step) {
        onMutation();
        this.step = step;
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
        // The recorded hash depends on index and step, so any later change to them fails the
        // bind-time checks.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
     public final boolean equals(Object o) {
        if (o == this){
            return true;
        }
        if (!(o instanceof ExtraInfoItemBindingModel)){
            return false;
        }
        if (!super.equals(o)){
            return false;
        }
        ExtraInfoItemBindingModel that = (ExtraInfoItemBindingModel) o;
        if ((index != null ? !index.equals(that.index) : that.index != null)) {
            return false;
        }
        if ((step != null ? !step.equals(that.step) : that.step != null)) {
            return false;
        }

        return true;
    }

    @Override
     public final int hashCode() {
        // 923521 == 31^4
        int result = super.hashCode() * 923521;
        result = 31 * result + (index != null ? index.hashCode() : 0);
        result = 31 * result + (step != null ? step.hashCode() : 0);
        return result;
    }

    @LayoutRes
    @Override
     public final int getDefaultLayout() {
        // Layout resource used for this row type.
        return 2131558598;
    }

    @Override
     public final com.airbnb.epoxy.EpoxyModel id(long id) {
        // Sets the id through the base class and returns this for chaining.
        super.id(id);
        return this;
    }

    @Override
     public final String toString() {
        // Lists both strings, then appends the base class's own description.
        return "ExtraInfoItemBindingModel_{" +
                "index=" + index +
                ", step=" + step +
                "}" + super.toString();
    }


    @Override
     public final void unbind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder) {
        super.unbind((com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder) holder);
    }

    @Override
    public final void setDataBindingVariables(ViewDataBinding binding) {
        if (!binding.setVariable(24, index)) {
            throw new IllegalStateException("The attribute index was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!binding.setVariable(68, step)) {
            throw new IllegalStateException("The attribute step was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }
}
