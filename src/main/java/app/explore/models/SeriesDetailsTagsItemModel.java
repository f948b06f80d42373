/*
 * An Epoxy list model that binds one String, name, into a data-binding layout as variable 35.
 * setName fills it before the model goes to a controller, and handlePreBind and handlePostBind
 * throw if it has changed since addTo. A first bind, or one after a model of another type, sets
 * the variable and throws if the layout lacks it. A rebind over an earlier instance sets it only
 * when name differs.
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

public final class SeriesDetailsTagsItemModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingHolder> {
    public String name;

    @Override
    public void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
        // Cases: previous "a" and new "a" return with no call, and new "b" pushes "b". Previous
        // "a" and new null push null, and both null push nothing.
        if (!(previousModel instanceof SeriesDetailsTagsItemModel)) {
            setDataBindingVariables(binding);
            return;
        }
        SeriesDetailsTagsItemModel that = (SeriesDetailsTagsItemModel) previousModel;
        if (this.name != null) {
            if (this.name.equals(that.name)) {
                return;
            }
        } else if (that.name == null) {
            return;
        }
        binding.setVariable(35, this.name);
    }

    public SeriesDetailsTagsItemModel setName(String name) {
        // onMutation precedes the write so Epoxy can reject a change to a model it already holds.
        onMutation();
        this.name = name;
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
        if (!(o instanceof SeriesDetailsTagsItemModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        SeriesDetailsTagsItemModel that = (SeriesDetailsTagsItemModel) o;
        that.getClass();
        if (this.name != null) {
            if (this.name.equals(that.name)) {
                return true;
            }
        } else if (that.name == null) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A base hash of 0 and name "a" give 0 × 28629151 + 97 = 97, since "a".hashCode() is 97.
        return (super.hashCode() * 28629151) + (this.name != null ? this.name.hashCode() : 0);
    }

    @Override
    @LayoutRes
    public int getDefaultLayout() {
        return 2131558640;
    }

    @Override
    public EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public String toString() {
        return "SeriesDetailsTagsItemBindingModel_{name=" + this.name + "}" + super.toString();
    }


    @Override
    public void unbind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder) {
        super.unbind((DataBindingHolder) holder);
    }

    @Override
    public void setDataBindingVariables(ViewDataBinding binding) {
        // A false return means the layout has no variable 35, turning that mismatch into an error
        // at first bind.
        if (!binding.setVariable(35, this.name)) {
            throw new IllegalStateException("The attribute name was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    /**
     * name starts null and binds as null if setName is never called.
     */
    public SeriesDetailsTagsItemModel() {
    }
}
