/*
 * Describes a list row that binds a JaldaNiaHeader value and a see-all click callback into a
 * data-binding layout. A fresh bind sets the callback and then the header, throwing if the layout
 * lacks either variable. A rebind against an earlier model of this class sets only the values that
 * differ from it. Equality and hashing use the callback, the header and the presence of a bound
 * listener, so a new callback that does not compare equal to the old one makes the models differ
 * and causes id 53 to be set again.
 */
package app.explore.models;

import androidx.annotation.LayoutRes;
import androidx.databinding.ViewDataBinding;

import app.callbacks.NullaryFunction;
import app.explore2.ExploreHeader;

public final class ExploreTrainJaldaNiaHeaderItemModel extends com.airbnb.epoxy.DataBindingEpoxyModel implements com.airbnb.epoxy.GeneratedModel<com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> {
    public com.airbnb.epoxy.OnModelBoundListener<ExploreTrainJaldaNiaHeaderItemModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> listener;
    /**
     * Compared with its own equals in both binding and equality checks, so that method decides
     * whether a replacement callback counts as a change.
     */
    public NullaryFunction onSeeAllClicked;
    public ExploreHeader.JaldaNiaHeader model;

    @Override
    public final void setDataBindingVariables(ViewDataBinding viewDataBinding) {
        // The callback is set before the header, and both must exist as layout variables or the
        // bind throws an IllegalStateException naming the missing attribute.
        if (!viewDataBinding.setVariable(53, onSeeAllClicked)) {
            throw new IllegalStateException("The attribute onSeeAllClicked was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!viewDataBinding.setVariable(34, model)) {
            throw new IllegalStateException("The attribute model was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public final void setDataBindingVariables(ViewDataBinding viewDataBinding, com.airbnb.epoxy.EpoxyModel previouslyBoundModel) {
        // A previous model of another class gives nothing to diff against, so the full bind runs,
        // which can throw.
        if (!(previouslyBoundModel instanceof ExploreTrainJaldaNiaHeaderItemModel)) {
            setDataBindingVariables(viewDataBinding);
            return;
        }
        ExploreTrainJaldaNiaHeaderItemModel exploreTrainJaldaNiaHeaderItemModel = (ExploreTrainJaldaNiaHeaderItemModel) previouslyBoundModel;
        NullaryFunction nullaryFunction = this.onSeeAllClicked;
        NullaryFunction nullaryFunction2 = exploreTrainJaldaNiaHeaderItemModel.onSeeAllClicked;
        // The check is null-safe: null against null counts as unchanged, and null against non-null
        // counts as changed.
        if (nullaryFunction == null ? nullaryFunction2 != null : !nullaryFunction.equals(nullaryFunction2)) {
            viewDataBinding.setVariable(53, this.onSeeAllClicked);
        }
        ExploreHeader.JaldaNiaHeader jaldaNiaHeader = this.model;
        ExploreHeader.JaldaNiaHeader jaldaNiaHeader2 = exploreTrainJaldaNiaHeaderItemModel.model;
        // Returns when the header is unchanged; otherwise id 34 is set without checking the
        // result.
        if (!(jaldaNiaHeader == null ? jaldaNiaHeader2 != null : !jaldaNiaHeader.equals(jaldaNiaHeader2))) {
            return;
        }
        viewDataBinding.setVariable(34, this.model);
    }

    @Override
    public void handlePostBind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder obj, int i) {
        com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder = (com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder) obj;
        com.airbnb.epoxy.OnModelBoundListener<ExploreTrainJaldaNiaHeaderItemModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> boundListener = this.listener;
        // The listener sees the freshly bound holder before the state check runs.
        if (boundListener != null) {
            boundListener.onModelBound(this, holder, i);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder obj, int i) {
        com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder = (com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder) obj;
        // Catches field edits made after the model was added but before it is bound.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController controller) {
        super.addTo(controller);
        // Registration with the controller must come first so that validation records the state
        // the model was added with.
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ExploreTrainJaldaNiaHeaderItemModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        ExploreTrainJaldaNiaHeaderItemModel exploreTrainJaldaNiaHeaderItemModel = (ExploreTrainJaldaNiaHeaderItemModel) obj;
        // Only listener presence matters here, matching the 1 or 0 that hashCode folds in.
        if ((this.listener == null) != (exploreTrainJaldaNiaHeaderItemModel.listener == null)) {
            return false;
        }
        NullaryFunction nullaryFunction = this.onSeeAllClicked;
        NullaryFunction nullaryFunction2 = exploreTrainJaldaNiaHeaderItemModel.onSeeAllClicked;
        if (nullaryFunction == null ? nullaryFunction2 != null : !nullaryFunction.equals(nullaryFunction2)) {
            return false;
        }
        ExploreHeader.JaldaNiaHeader jaldaNiaHeader = this.model;
        ExploreHeader.JaldaNiaHeader jaldaNiaHeader2 = exploreTrainJaldaNiaHeaderItemModel.model;
        return jaldaNiaHeader == null ? jaldaNiaHeader2 == null : jaldaNiaHeader.equals(jaldaNiaHeader2);
    }

    @Override
    public int hashCode() {
        // Fields fold in declaration order: the super hash and listener presence, then
        // multiplication by 923521 (31 to the fourth), then the callback hash, then times 31 plus
        // the header hash. For example, with super hash 1, no listener and both fields null:
        // 1*31*923521 = 28629151, and 28629151*31 = 887503681.
        int hashCode = ((super.hashCode() * 31) + (this.listener != null ? 1 : 0)) * 923521;
        NullaryFunction nullaryFunction = this.onSeeAllClicked;
        int hashCode2 = (hashCode + (nullaryFunction != null ? nullaryFunction.hashCode() : 0)) * 31;
        ExploreHeader.JaldaNiaHeader jaldaNiaHeader = this.model;
        return hashCode2 + (jaldaNiaHeader != null ? jaldaNiaHeader.hashCode() : 0);
    }

    @Override
    @LayoutRes
    public int getDefaultLayout() {
        return 2131558590;
    }

    @Override
    public com.airbnb.epoxy.EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public String toString() {
        // Only the header appears here; the callback and listener are not printed.
        return "ExploreTrainJaldaNiaHeaderItemBindingModel_{model=" + this.model + "}" + super.toString();
    }


    @Override
    public void unbind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder) {
        super.unbind((com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder) holder);
    }
}
