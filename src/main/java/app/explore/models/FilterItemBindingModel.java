/*
 * Binds a boxed Integer title and a NullaryFunction removal callback into a data-binding layout
 * for one Epoxy row. Setters flag mutation, addTo records the model's hash, and the bind hooks
 * recheck it, so both values must be set before the model is added. A rebind against a previous
 * model of this type pushes only the values that changed. Otherwise both are set, and a missing
 * layout variable throws.
 */
package app.explore.models;

import androidx.annotation.LayoutRes;
import androidx.databinding.ViewDataBinding;

import app.callbacks.NullaryFunction;

public final class FilterItemBindingModel extends com.airbnb.epoxy.DataBindingEpoxyModel implements com.airbnb.epoxy.GeneratedModel<com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder>
{
    public Integer title;
    public NullaryFunction onRemove;

    @Override
     public final void setDataBindingVariables(ViewDataBinding dataBinding, com.airbnb.epoxy.EpoxyModel previousModel) {
        // Null or a different previous model type leads to a full bind.
        if (!(previousModel instanceof FilterItemBindingModel)) {
            setDataBindingVariables(dataBinding);
            return;
        }
        FilterItemBindingModel that = (FilterItemBindingModel) previousModel;
        // title is a boxed Integer, so Integer.equals compares values, not references. A null
        // title in both models counts as unchanged.
        if ((title != null ? !title.equals(that.title) : that.title != null)) {
            dataBinding.setVariable(71, title);
        }
        // The callback is pushed again only when it is not equal to the previous one. An object
        // without its own equals differs unless it is the same instance.
        if ((onRemove != null ? !onRemove.equals(that.onRemove) : that.onRemove != null)) {
            dataBinding.setVariable(51, onRemove);
        }
    }

    /**
     * Setters mark mutation first so Epoxy can catch edits after addTo; each returns this.
     */
    public final FilterItemBindingModel setOnRemove(NullaryFunction onRemove) {
        onMutation();
        this.onRemove = onRemove;
        return this;
    }

    public final FilterItemBindingModel setTitle(Integer title) {
        onMutation();
        this.title = title;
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
        if (!(o instanceof FilterItemBindingModel)){
            return false;
        }
        if (!super.equals(o)){
            return false;
        }
        FilterItemBindingModel that = (FilterItemBindingModel) o;
        if ((title != null ? !title.equals(that.title) : that.title != null)) {
            return false;
        }
        if ((onRemove != null ? !onRemove.equals(that.onRemove) : that.onRemove != null)) {
            return false;
        }

        return true;
    }

    @Override
     public final int hashCode() {
        // 923521 == 31^4
        int result = super.hashCode() * 923521;
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (onRemove != null ? onRemove.hashCode() : 0);
        return result;
    }

    @LayoutRes
    @Override
     public final int getDefaultLayout() {
        return 2131558602;
    }

    @Override
     public final com.airbnb.epoxy.EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
     public final String toString() {
        return "FilterItemBindingModel_{" +
                "title=" + title +
                "}" + super.toString();
    }


    @Override
     public final void unbind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder) {
        super.unbind((com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder) holder);
    }

    @Override
    public final void setDataBindingVariables(ViewDataBinding binding) {
        if (!binding.setVariable(71, title)) {
            throw new IllegalStateException("The attribute title was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!binding.setVariable(51, onRemove)) {
            throw new IllegalStateException("The attribute onRemove was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }
}
