package app.explore.models;

import androidx.annotation.LayoutRes;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

/**
 * Placeholder row with no bound fields. Any two instances whose base state is equal are equal, and
 * they share a hash.
 */
public final class ExploreSeriesItemLoadingModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingHolder> {
    @Override
    public void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
        // With no variables there is nothing to diff. Even on a type change, the full bind it
        // calls sets nothing.
        if (!(previousModel instanceof ExploreSeriesItemLoadingModel)) {
            setDataBindingVariables(binding);
        }
    }

    /**
     * Sets no variables, so a layout used with this model gets no values from it.
     */
    @Override
    public void setDataBindingVariables(ViewDataBinding binding) {
    }

    @Override
    public void a(int position, Object holder) {
        v(position, "The model was changed during the bind call.");
    }

    @Override
    public void b(int position, Object holder) {
        v(position, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public void addTo(EpoxyController epoxyController) {
        epoxyController.addInternal(this);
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
        // No field adds to the hash: with super.hashCode() 3 the result is 3 * 923521 = 2770563.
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
    public void u(Object obj) {
        super.B((DataBindingHolder) obj);
    }

    @Override
    public void u(EpoxyHolder holder) {
        super.B((DataBindingHolder) holder);
    }

    public ExploreSeriesItemLoadingModel() {
    }
}
