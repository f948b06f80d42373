/*
 * Describes a fixed Epoxy row with no fields: its layout receives no variables, so binding adds
 * nothing to what the base class does. Equality and hashing rest entirely on the base class. The
 * debug checks in addTo and the bind hooks can therefore only detect changes to base-class state.
 */
package app.explore.models;

import androidx.annotation.LayoutRes;
import androidx.databinding.ViewDataBinding;

public final class FeedbackDividerBindingModel extends com.airbnb.epoxy.DataBindingEpoxyModel implements com.airbnb.epoxy.GeneratedModel<com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder>
{

    @Override
     public final void setDataBindingVariables(ViewDataBinding dataBinding, com.airbnb.epoxy.EpoxyModel previousModel) {
        if (!(previousModel instanceof FeedbackDividerBindingModel)) {
            setDataBindingVariables(dataBinding);
            return;
        }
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
        if (!(o instanceof FeedbackDividerBindingModel)){
            return false;
        }
        if (!super.equals(o)){
            return false;
        }
        return true;
    }

    @Override
     public final int hashCode() {
        // 923521 == 31^4
        int result = super.hashCode() * 923521;
        return result;
    }

    @LayoutRes
    @Override
     public final int getDefaultLayout() {
        return 2131558599;
    }

    @Override
     public final com.airbnb.epoxy.EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
     public final String toString() {
        return "FeedbackDividerBindingModel_{" +
                "}" + super.toString();
    }


    @Override
     public final void unbind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder) {
        super.unbind((com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder) holder);
    }

    @Override
    public final void setDataBindingVariables(ViewDataBinding binding) {
    }
}
