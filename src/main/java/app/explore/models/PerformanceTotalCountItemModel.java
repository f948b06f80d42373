/*
 * An Epoxy list model that binds a String totalCount as data-binding variable 75 and an Integer
 * labelResource as variable 29 into one layout. Its setters are named after the fields, and
 * id(CharSequence) returns this type, so a caller can chain an id, totalCount and labelResource
 * before adding the model. A rebind over an earlier instance pushes only the changed variable. Any
 * other bind sets both in turn and throws at the first one the layout lacks. Both fields feed
 * equals and hashCode, which the pre- and post-bind checks rely on to catch changes made after
 * addTo.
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

public final class PerformanceTotalCountItemModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingHolder> {
    /**
     * Boxed, so it may be null, which binds as null; two separately boxed equal values compare
     * equal through Integer.equals.
     */
    public Integer labelResource;
    public String totalCount;

    @Override
    public void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
        if (!(previousModel instanceof PerformanceTotalCountItemModel)) {
            setDataBindingVariables(binding);
            return;
        }
        PerformanceTotalCountItemModel that = (PerformanceTotalCountItemModel) previousModel;
        // Example: totalCount changing from "12" to "13" with labelResource unchanged pushes only
        // variable 75. Both totalCount values null push nothing for it.
        if (this.totalCount != null ? !this.totalCount.equals(that.totalCount) : that.totalCount != null) {
            binding.setVariable(75, this.totalCount);
        }
        if (this.labelResource != null ? !this.labelResource.equals(that.labelResource) : that.labelResource != null) {
            binding.setVariable(29, this.labelResource);
        }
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
        if (!(o instanceof PerformanceTotalCountItemModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        PerformanceTotalCountItemModel that = (PerformanceTotalCountItemModel) o;
        that.getClass();
        if (this.totalCount != null ? !this.totalCount.equals(that.totalCount) : that.totalCount != null) {
            return false;
        }
        if (this.labelResource != null) {
            if (this.labelResource.equals(that.labelResource)) {
                return true;
            }
        } else if (that.labelResource == null) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode is the value itself. A base hash of 1, a null totalCount and
        // labelResource 7 give 28629151 × 31 + 7 = 887503688.
        return (((super.hashCode() * 28629151) + (this.totalCount != null ? this.totalCount.hashCode() : 0)) * 31) + (this.labelResource != null ? this.labelResource.hashCode() : 0);
    }

    @Override
    @LayoutRes
    public int getDefaultLayout() {
        return 2131558639;
    }

    /**
     * id(long) below returns plain EpoxyModel, so only this overload keeps a chain typed to this
     * class.
     */
    @Override
    public PerformanceTotalCountItemModel id(CharSequence id) {
        super.id(id);
        return this;
    }

    public PerformanceTotalCountItemModel totalCount(String totalCount) {
        onMutation();
        this.totalCount = totalCount;
        return this;
    }

    public PerformanceTotalCountItemModel labelResource(Integer labelResource) {
        // Like totalCount, runs onMutation before the write so a change after addTo is caught.
        onMutation();
        this.labelResource = labelResource;
        return this;
    }

    @Override
    public EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public String toString() {
        return "PerformanceTotalCountItemBindingModel_{totalCount=" + this.totalCount + ", labelResource=" + this.labelResource + "}" + super.toString();
    }


    @Override
    public void unbind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder) {
        super.unbind((DataBindingHolder) holder);
    }

    @Override
    public void setDataBindingVariables(ViewDataBinding binding) {
        // totalCount is set first, so a layout lacking variable 29 throws with 75 already set.
        if (!binding.setVariable(75, this.totalCount)) {
            throw new IllegalStateException("The attribute totalCount was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        } else if (!binding.setVariable(29, this.labelResource)) {
            throw new IllegalStateException("The attribute labelResource was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    /**
     * Fields start null and bind as null if never set.
     */
    public PerformanceTotalCountItemModel() {
    }
}
