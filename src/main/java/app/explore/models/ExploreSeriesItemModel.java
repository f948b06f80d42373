/*
 * An Epoxy list model that binds three values into one data-binding layout: an
 * ExploreSeriesUIModel as variable 34, a Function0 item callback as 46 and a favorite-button
 * listener as 40. They are set through chained setters before the model is added, and
 * handlePreBind and handlePostBind throw if any has changed after addTo. A first bind pushes all
 * three. A rebind over an earlier instance of this class pushes only those that differ, using the
 * same equals tests that equals uses.
 */
package app.explore.models;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import nl.syrirel.presentation.explore.series.model.ExploreSeriesUIModel;

public final class ExploreSeriesItemModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingHolder> {
    public ExploreSeriesUIModel model;
    public View.OnClickListener onFavoriteButtonClicked;
    /**
     * Raw Function0 with no type argument; the model only stores it and hands it to the layout,
     * never calling it.
     */
    public kotlin.jvm.functions.Function0 onItemClicked;

    @Override
    public void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
        if (!(previousModel instanceof ExploreSeriesItemModel)) {
            setDataBindingVariables(binding);
            return;
        }
        ExploreSeriesItemModel that = (ExploreSeriesItemModel) previousModel;
        // The three checks run independently, so a rebind where only the series model changed
        // touches variable 34 alone. Null on both sides counts as equal, and null on one side as a
        // change.
        if (this.model != null ? !this.model.equals(that.model) : that.model != null) {
            binding.setVariable(34, this.model);
        }
        // Callbacks compare through their own equals, which for a plain lambda is identity. A
        // fresh lambda each build is therefore pushed again even if it acts the same.
        if (this.onItemClicked != null ? !this.onItemClicked.equals(that.onItemClicked) : that.onItemClicked != null) {
            binding.setVariable(46, this.onItemClicked);
        }
        if (this.onFavoriteButtonClicked != null ? !this.onFavoriteButtonClicked.equals(that.onFavoriteButtonClicked) : that.onFavoriteButtonClicked != null) {
            binding.setVariable(40, this.onFavoriteButtonClicked);
        }
    }

    public ExploreSeriesItemModel setModel(ExploreSeriesUIModel model) {
        onMutation();
        this.model = model;
        return this;
    }

    public ExploreSeriesItemModel setOnItemClicked(kotlin.jvm.functions.Function0 onItemClicked) {
        // Every setter calls onMutation before writing, so setting a field on a model already
        // added is caught.
        onMutation();
        this.onItemClicked = onItemClicked;
        return this;
    }

    public ExploreSeriesItemModel setOnFavoriteButtonClicked(View.OnClickListener onFavoriteButtonClicked) {
        onMutation();
        this.onFavoriteButtonClicked = onFavoriteButtonClicked;
        return this;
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
        addWithDebugValidation(epoxyController);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ExploreSeriesItemModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        ExploreSeriesItemModel that = (ExploreSeriesItemModel) o;
        that.getClass();
        if (this.model != null ? !this.model.equals(that.model) : that.model != null) {
            return false;
        }
        if (this.onItemClicked != null ? !this.onItemClicked.equals(that.onItemClicked) : that.onItemClicked != null) {
            return false;
        }
        if (this.onFavoriteButtonClicked != null) {
            if (this.onFavoriteButtonClicked.equals(that.onFavoriteButtonClicked)) {
                return true;
            }
        } else if (that.onFavoriteButtonClicked == null) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each later field is mixed in after a further × 31, in int arithmetic that wraps. A base
        // hash of 1 with all three fields null gives 28629151 × 961 = 27512614111, which wraps to
        // 1742810335.
        return (((((super.hashCode() * 28629151) + (this.model != null ? this.model.hashCode() : 0)) * 31) + (this.onItemClicked != null ? this.onItemClicked.hashCode() : 0)) * 31) + (this.onFavoriteButtonClicked != null ? this.onFavoriteButtonClicked.hashCode() : 0);
    }

    @Override
    @LayoutRes
    public int getDefaultLayout() {
        return 2131558580;
    }

    @Override
    public EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public String toString() {
        // onItemClicked is left out, so two models differing only in it print alike.
        return "ExploreSeriesItemBindingModel_{model=" + this.model + ", onFavoriteButtonClicked=" + this.onFavoriteButtonClicked + "}" + super.toString();
    }


    @Override
    public void unbind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder) {
        super.unbind((DataBindingHolder) holder);
    }

    @Override
    public void setDataBindingVariables(ViewDataBinding binding) {
        // Variables go in the order 34, 46, 40, and the chain stops at the first false. A layout
        // lacking 46 leaves 34 set and 40 unset when the exception is thrown.
        if (!binding.setVariable(34, this.model)) {
            throw new IllegalStateException("The attribute model was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        } else if (!binding.setVariable(46, this.onItemClicked)) {
            throw new IllegalStateException("The attribute onItemClicked was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        } else if (!binding.setVariable(40, this.onFavoriteButtonClicked)) {
            throw new IllegalStateException("The attribute onFavoriteButtonClicked was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    /**
     * Fields start null, and a first bind passes those nulls to the layout for any setter not
     * called.
     */
    public ExploreSeriesItemModel() {
    }
}
