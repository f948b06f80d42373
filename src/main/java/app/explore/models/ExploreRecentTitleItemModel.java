/*
 * An Epoxy list model that feeds one string, title, into a data-binding layout as variable 71.
 * Callers set title before adding the model to a controller. addTo records the model's state
 * there, and handlePreBind and handlePostBind throw if it has changed by bind time. A first bind
 * goes through the one-argument setDataBindingVariables, while a rebind over an earlier instance
 * of this class pushes title only when it differs.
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

public final class ExploreRecentTitleItemModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingHolder> {
    public String title;

    /**
     * Cases: previous "News" and new "News" return with no call, and new "Top" calls
     * setVariable(71, "Top"). Previous "News" and new null bind null, and both null bind nothing.
     * Unlike the full bind, this path ignores what setVariable returns.
     */
    @Override
    public void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
        if (!(previousModel instanceof ExploreRecentTitleItemModel)) {
            setDataBindingVariables(binding);
            return;
        }
        ExploreRecentTitleItemModel that = (ExploreRecentTitleItemModel) previousModel;
        if (this.title != null) {
            if (this.title.equals(that.title)) {
                return;
            }
        } else if (that.title == null) {
            return;
        }
        binding.setVariable(71, this.title);
    }

    public ExploreRecentTitleItemModel setTitle(String title) {
        // Runs before the write so Epoxy can refuse a change to a model it already holds.
        onMutation();
        this.title = title;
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
        if (!(o instanceof ExploreRecentTitleItemModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        ExploreRecentTitleItemModel that = (ExploreRecentTitleItemModel) o;
        that.getClass();
        if (this.title != null) {
            if (this.title.equals(that.title)) {
                return true;
            }
        } else if (that.title == null) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Int arithmetic wraps on overflow; a base hash of 2 with a null title gives 2 × 28629151
        // = 57258302.
        return (super.hashCode() * 28629151) + (this.title != null ? this.title.hashCode() : 0);
    }

    @Override
    @LayoutRes
    public int getDefaultLayout() {
        return 2131558578;
    }

    @Override
    public EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public String toString() {
        return "ExploreRecentTitleItemBindingModel_{title=" + this.title + "}" + super.toString();
    }


    @Override
    public void unbind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder) {
        super.unbind((DataBindingHolder) holder);
    }

    @Override
    public void setDataBindingVariables(ViewDataBinding binding) {
        // setVariable returns false when the layout declares no variable with this id, so a
        // mismatch between layout and model fails on the first full bind.
        if (!binding.setVariable(71, this.title)) {
            throw new IllegalStateException("The attribute title was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    public ExploreRecentTitleItemModel() {
    }
}
