/*
 * An Epoxy model with no fields that shows the layout 2131558581 and binds nothing into it. Both
 * setDataBindingVariables forms do no work, so a rebind leaves the inflated views as they are.
 * equals and hashCode rest on the base model alone, so two instances with equal base state compare
 * equal and Epoxy sees no change between builds.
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

public final class ExploreSeriesItemLoadingModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingHolder> {
    @Override
    public void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
        if (!(previousModel instanceof ExploreSeriesItemLoadingModel)) {
            setDataBindingVariables(binding);
        }
    }

    @Override
    public void setDataBindingVariables(ViewDataBinding binding) {
    }

    @Override
    public void handlePostBind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        // Comes after super.addTo, so the model is already in the controller when its state is
        // recorded for the bind checks.
        addWithDebugValidation(epoxyController);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ExploreSeriesItemLoadingModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        ((ExploreSeriesItemLoadingModel) o).getClass();
        return true;
    }

    @Override
    public int hashCode() {
        // A base hash of 3 gives 3 × 923521 = 2770563, and the + 0 leaves it unchanged.
        return (super.hashCode() * 923521) + 0;
    }

    @Override
    @LayoutRes
    public int getDefaultLayout() {
        return 2131558581;
    }

    @Override
    public EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public String toString() {
        return "ExploreSeriesItemLoadingBindingModel_{}" + super.toString();
    }


    @Override
    public void unbind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder) {
        super.unbind((DataBindingHolder) holder);
    }

    public ExploreSeriesItemLoadingModel() {
    }
}
