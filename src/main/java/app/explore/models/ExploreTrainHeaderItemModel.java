/*
 * Describes one row of an Epoxy list drawn through a data-binding layout, carrying a titled
 * explore item, a see-all visibility flag and a see-all click callback. A fresh bind pushes all
 * three values into the binding. A rebind against an earlier model of the same class pushes only
 * the values that changed. Equality and hashing cover the same three values plus whether a bound
 * listener is set, which Epoxy uses for diffing and for its checks that a model is not altered
 * after being added to a controller.
 */
package app.explore.models;

import androidx.annotation.LayoutRes;
import androidx.databinding.ViewDataBinding;

import app.callbacks.NullaryFunction;
import app.explore2.ExploreItem;

public final class ExploreTrainHeaderItemModel extends com.airbnb.epoxy.DataBindingEpoxyModel implements com.airbnb.epoxy.GeneratedModel<com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> {
    /**
     * Called after each bind with this model, the holder and the position; equals and hashCode
     * look only at whether it is null, so swapping one listener for another does not make two
     * models unequal.
     */
    public com.airbnb.epoxy.OnModelBoundListener<ExploreTrainHeaderItemModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> listener;
    public ExploreItem.TitledExploreItem model;
    /**
     * Boxed, so null is its own state: it is handed to the binding as is and hashes to 0, while
     * TRUE and FALSE hash to 1231 and 1237.
     */
    public Boolean isSeeAllButtonVisible;
    public NullaryFunction onSeeAllClicked;

    @Override
    public final void setDataBindingVariables(ViewDataBinding viewDataBinding) {
        // setVariable returns false when the layout declares no variable under that id, and that
        // is turned into an exception so a mismatched layout fails at the first bind instead of
        // showing an empty row.
        if (!viewDataBinding.setVariable(34, model)) {
            throw new IllegalStateException("The attribute model was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!viewDataBinding.setVariable(27, isSeeAllButtonVisible)) {
            throw new IllegalStateException("The attribute isSeeAllButtonVisible was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!viewDataBinding.setVariable(53, onSeeAllClicked)) {
            throw new IllegalStateException("The attribute onSeeAllClicked was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    public final void setDataBindingVariables(ViewDataBinding viewDataBinding, com.airbnb.epoxy.EpoxyModel previouslyBoundModel) {
        // A previous model of any other class cannot be diffed field by field, so everything is
        // set. Otherwise each value is compared null-safely with the old one and set only if
        // different; e.g. if only isSeeAllButtonVisible went from FALSE to TRUE, only id 27 is
        // set. The setVariable results are not checked on this path.
        if (!(previouslyBoundModel instanceof ExploreTrainHeaderItemModel)) {
            setDataBindingVariables(viewDataBinding);
            return;
        }
        ExploreTrainHeaderItemModel exploreTrainHeaderItemModel = (ExploreTrainHeaderItemModel) previouslyBoundModel;
        ExploreItem.TitledExploreItem titledExploreItem = this.model;
        if (titledExploreItem == null ? exploreTrainHeaderItemModel.model != null : !titledExploreItem.equals(exploreTrainHeaderItemModel.model)) {
            viewDataBinding.setVariable(34, this.model);
        }
        Boolean bool = this.isSeeAllButtonVisible;
        if (bool == null ? exploreTrainHeaderItemModel.isSeeAllButtonVisible != null : !bool.equals(exploreTrainHeaderItemModel.isSeeAllButtonVisible)) {
            viewDataBinding.setVariable(27, this.isSeeAllButtonVisible);
        }
        NullaryFunction nullaryFunction = this.onSeeAllClicked;
        NullaryFunction nullaryFunction2 = exploreTrainHeaderItemModel.onSeeAllClicked;
        if (nullaryFunction == null ? nullaryFunction2 != null : !nullaryFunction.equals(nullaryFunction2)) {
            viewDataBinding.setVariable(53, this.onSeeAllClicked);
        }
    }

    @Override
    public void handlePostBind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder obj, int i) {
        com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder = (com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder) obj;
        // The listener runs before the state check, so a listener that changes this model makes
        // the check that follows fail for this position.
        com.airbnb.epoxy.OnModelBoundListener<ExploreTrainHeaderItemModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> boundListener = this.listener;
        if (boundListener != null) {
            boundListener.onModelBound(this, holder, i);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder obj, int i) {
        com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder = (com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder) obj;
        // Compares current state with what was recorded when the model was added, so editing
        // fields between adding and binding is reported here.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController controller) {
        // Base registration comes first; addWithDebugValidation then records the state that the
        // pre- and post-bind checks compare against.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ExploreTrainHeaderItemModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        ExploreTrainHeaderItemModel exploreTrainHeaderItemModel = (ExploreTrainHeaderItemModel) obj;
        // Listeners count only by presence, matching hashCode, which adds 1 or 0 for it.
        if ((this.listener == null) != (exploreTrainHeaderItemModel.listener == null)) {
            return false;
        }
        ExploreItem.TitledExploreItem titledExploreItem = this.model;
        if (titledExploreItem == null ? exploreTrainHeaderItemModel.model != null : !titledExploreItem.equals(exploreTrainHeaderItemModel.model)) {
            return false;
        }
        Boolean bool = this.isSeeAllButtonVisible;
        if (bool == null ? exploreTrainHeaderItemModel.isSeeAllButtonVisible != null : !bool.equals(exploreTrainHeaderItemModel.isSeeAllButtonVisible)) {
            return false;
        }
        NullaryFunction nullaryFunction = this.onSeeAllClicked;
        NullaryFunction nullaryFunction2 = exploreTrainHeaderItemModel.onSeeAllClicked;
        return nullaryFunction == null ? nullaryFunction2 == null : nullaryFunction.equals(nullaryFunction2);
    }

    @Override
    public int hashCode() {
        // 923521 is 31 to the fourth power, so the listener term is shifted by four rounds of the
        // usual multiplier before the model hash is added. Each later field multiplies the running
        // total by 31 first, and int overflow simply wraps.
        int partialHash = (((super.hashCode() * 31) + (this.listener != null ? 1 : 0)) * 923521) + (this.model != null ? this.model.hashCode() : 0);
        Boolean bool = this.isSeeAllButtonVisible;
        int hashCode = ((partialHash * 31) + (bool != null ? bool.hashCode() : 0)) * 31;
        NullaryFunction nullaryFunction = this.onSeeAllClicked;
        return hashCode + (nullaryFunction != null ? nullaryFunction.hashCode() : 0);
    }

    @Override
    @LayoutRes
    public int getDefaultLayout() {
        return 2131558588;
    }

    @Override
    public com.airbnb.epoxy.EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public String toString() {
        return "ExploreTrainHeaderItemBindingModel_{model=" + this.model + ", isSeeAllButtonVisible=" + this.isSeeAllButtonVisible + "}" + super.toString();
    }


    @Override
    public void unbind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder) {
        super.unbind((com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder) holder);
    }
}
