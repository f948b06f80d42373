/*
 * Describes a list row that binds a single titled explore item into its layout through data
 * binding. A fresh bind sets the item and throws if the layout has no matching variable. A rebind
 * against an older model of the same class sets it only when it differs. Equality and hash cover
 * the item and whether a bound listener exists, which Epoxy relies on for diffing and for checking
 * that a model is not altered after it is added.
 */
package app.explore.models;

import androidx.annotation.LayoutRes;
import androidx.databinding.ViewDataBinding;

import app.explore2.ExploreItem;

public final class ExploreTrainHeaderTitleItemModel extends com.airbnb.epoxy.DataBindingEpoxyModel implements com.airbnb.epoxy.GeneratedModel<com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> {
    public com.airbnb.epoxy.OnModelBoundListener<ExploreTrainHeaderTitleItemModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> listener;
    public ExploreItem.TitledExploreItem model;

    @Override
    public final void setDataBindingVariables(ViewDataBinding viewDataBinding) {
        // setVariable returns false when the layout has no variable for id 34, and that case
        // becomes an exception rather than a silent miss.
        if (!viewDataBinding.setVariable(34, model)) {
            throw new IllegalStateException("The attribute model was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public final void setDataBindingVariables(ViewDataBinding viewDataBinding, com.airbnb.epoxy.EpoxyModel previouslyBoundModel) {
        // With no previous model of this class to diff against, the full bind runs instead and may
        // throw.
        if (!(previouslyBoundModel instanceof ExploreTrainHeaderTitleItemModel)) {
            setDataBindingVariables(viewDataBinding);
            return;
        }
        ExploreTrainHeaderTitleItemModel exploreTrainHeaderTitleItemModel = (ExploreTrainHeaderTitleItemModel) previouslyBoundModel;
        ExploreItem.TitledExploreItem titledExploreItem = this.model;
        // Returns early when both items are null or equal, so an unchanged item causes no
        // rebinding work. The result of the later setVariable is not checked.
        if (!(titledExploreItem == null ? exploreTrainHeaderTitleItemModel.model != null : !titledExploreItem.equals(exploreTrainHeaderTitleItemModel.model))) {
            return;
        }
        viewDataBinding.setVariable(34, this.model);
    }

    @Override
    public void handlePostBind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder obj, int i) {
        com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder = (com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder) obj;
        // The listener runs first and the state check second, so changes made inside the listener
        // are caught for this position.
        com.airbnb.epoxy.OnModelBoundListener<ExploreTrainHeaderTitleItemModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> boundListener = this.listener;
        if (boundListener != null) {
            boundListener.onModelBound(this, holder, i);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder obj, int i) {
        com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder = (com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder) obj;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController controller) {
        // The model is registered with the controller before its state is recorded for the
        // bind-time checks.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ExploreTrainHeaderTitleItemModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        ExploreTrainHeaderTitleItemModel exploreTrainHeaderTitleItemModel = (ExploreTrainHeaderTitleItemModel) obj;
        // Only the nullness of the listener counts, so models that differ only in listener
        // instance are equal.
        if ((this.listener == null) != (exploreTrainHeaderTitleItemModel.listener == null)) {
            return false;
        }
        ExploreItem.TitledExploreItem titledExploreItem = this.model;
        if (titledExploreItem == null ? exploreTrainHeaderTitleItemModel.model != null : !titledExploreItem.equals(exploreTrainHeaderTitleItemModel.model)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // With no listener, super hash s and item hash h, the result is s*31*923521 + h. A present
        // listener adds 923521 (31 to the fourth power) before h is added.
        int hashCode = ((super.hashCode() * 31) + (this.listener != null ? 1 : 0)) * 923521;
        ExploreItem.TitledExploreItem titledExploreItem = this.model;
        return hashCode + (titledExploreItem != null ? titledExploreItem.hashCode() : 0);
    }

    @Override
    @LayoutRes
    public int getDefaultLayout() {
        return 2131558589;
    }

    @Override
    public com.airbnb.epoxy.EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public String toString() {
        return "ExploreTrainHeaderTitleItemBindingModel_{model=" + this.model + "}" + super.toString();
    }


    @Override
    public void unbind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder) {
        super.unbind((com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder) holder);
    }
}
