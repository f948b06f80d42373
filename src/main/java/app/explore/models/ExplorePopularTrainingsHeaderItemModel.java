/*
 * Describes a header row that binds no data and only reports each bind through an optional
 * listener. It gets a fixed id from headerId() and optionally a listener, then is added to an
 * Epoxy controller. On bind, handlePostBind calls the listener and then checks that the model was
 * not changed. The listener counts only by whether it is null, so two headers with different
 * listeners are equal and hash alike.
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
import com.airbnb.epoxy.OnModelBoundListener;

public final class ExplorePopularTrainingsHeaderItemModel
extends DataBindingEpoxyModel
implements GeneratedModel<DataBindingHolder> {
    /**
     * Called after each bind. Null means no callback.
     */
    public OnModelBoundListener<ExplorePopularTrainingsHeaderItemModel, DataBindingHolder> boundListener;

    @Override
    public final void setDataBindingVariables(ViewDataBinding binding, com.airbnb.epoxy.EpoxyModel previousModel) {
        // This layout has no data variables, so there is nothing to rebind.
        if (!(previousModel instanceof ExplorePopularTrainingsHeaderItemModel)) {
            // The empty full bind runs only when the previous model is of another type; a
            // same-type rebind does nothing at all.
            setDataBindingVariables(binding);
        }
    }

    public final ExplorePopularTrainingsHeaderItemModel headerId() {
        // The fixed string id keeps this header the same item across controller rebuilds.
        super.id("HEADER_ID");
        return this;
    }

    public final ExplorePopularTrainingsHeaderItemModel setBoundListener(OnModelBoundListener<ExplorePopularTrainingsHeaderItemModel, DataBindingHolder> boundListener) {
        // onMutation runs before the change so Epoxy can reject edits made after the model was
        // added.
        onMutation();
        this.boundListener = boundListener;
        return this;
    }

    @Override
    public final void handlePostBind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder object, int position) {
        DataBindingHolder holder = (DataBindingHolder) object;
        final OnModelBoundListener<ExplorePopularTrainingsHeaderItemModel, DataBindingHolder> callback = boundListener;
        if (null != callback) {
            // The listener runs before the validation, so if the listener changes this model, the
            // check that follows catches it.
            callback.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public final void addTo(com.airbnb.epoxy.EpoxyController controller) {
        super.addTo(controller);
        // Records this model's state at add time for the later bind checks.
        addWithDebugValidation(controller);
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ExplorePopularTrainingsHeaderItemModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        ExplorePopularTrainingsHeaderItemModel that = (ExplorePopularTrainingsHeaderItemModel) o;
        // Only the presence of a listener matters. A model with listener A equals one with
        // listener B, so swapping one listener for another triggers no rebind and passes the
        // change checks.
        return (null == this.boundListener) == (null == that.boundListener);
    }

    @Override
    public final int hashCode() {
        // 29791 is 31 cubed. For example, a base hash of 2 with a listener set gives
        // (2*31+1)*29791 = 63*29791 = 1876833.
        return (super.hashCode() * 31 + ((null == boundListener) ? 0 : 1)) * 29791;
    }

    @Override
    public final String toString() {
        return (new StringBuilder("ExplorePopularTrainingsHeaderItemBindingModel_{")).append("}").append(super.toString()).toString();
    }

    @Override
    @LayoutRes
    public final int getDefaultLayout() {
        // Fixed layout resource for the header. It needs no data variables, because the full bind
        // below sets none.
        return 2131558573;
    }

    @Override
    public final EpoxyModel id(long id) {
        super.id(id);
        return this;
    }


    @Override
    public final void unbind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder) {
        super.unbind((DataBindingHolder) holder);
    }

    @Override
    public final void setDataBindingVariables(ViewDataBinding binding) {}
}
