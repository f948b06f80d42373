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

/**
 * Model for the popular-trainings header. It has no bound variables, and its only state is the
 * optional bound listener.
 */
public final class ExplorePopularTrainingsHeaderItemModel
extends DataBindingEpoxyModel
implements GeneratedModel<DataBindingHolder> {
    public OnModelBoundListener<ExplorePopularTrainingsHeaderItemModel, DataBindingHolder> boundListener;

    @Override
    public final void A(final ViewDataBinding binding, final EpoxyModel previousModel) {
        // This layout has no data variables, so there is nothing to rebind.
        if (!(previousModel instanceof ExplorePopularTrainingsHeaderItemModel)) {
            z(binding);
        }
    }

    public final ExplorePopularTrainingsHeaderItemModel headerId() {
        super.o("HEADER_ID");
        return this;
    }

    /**
     * Only an e_2 can be passed here, though the field accepts any matching OnModelBoundListener.
     */
    public final ExplorePopularTrainingsHeaderItemModel setBoundListener(androidx.camera.view.e_2 boundListener) {
        r();
        this.boundListener = boundListener;
        return this;
    }

    /**
     * The listener is called with the holder and position before v is called. With no listener
     * set, only v runs.
     */
    @Override
    public final void a(int position, Object object) {
        DataBindingHolder holder = (DataBindingHolder) object;
        final OnModelBoundListener<ExplorePopularTrainingsHeaderItemModel, DataBindingHolder> callback = boundListener;
        if (null != callback) {
            callback.onModelBound(this, holder, position);
        }
        v(position, "The model was changed during the bind call.");
    }

    @Override
    public final void b(int position, Object object) {
        v(position, "The model was changed between being added to the controller and being bound.");
    }

    @Override
    public final void c(EpoxyController controller) {
        controller.addInternal(this);
        d(controller);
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
        // Beyond super, equality depends only on whether a listener is set, not on which one.
        return (null == this.boundListener) == (null == that.boundListener);
    }

    @Override
    public final int hashCode() {
        // 29791 is 31^3, and the listener adds 0 or 1 before the multiply. Example: super hash 2
        // with a listener set gives (62 + 1) * 29791 = 1876833.
        return (super.hashCode() * 31 + ((null == boundListener) ? 0 : 1)) * 29791;
    }

    @Override
    public final String toString() {
        return (new StringBuilder("ExplorePopularTrainingsHeaderItemBindingModel_{")).append("}").append(super.toString()).toString();
    }

    @Override
    @LayoutRes
    public final int k() {
        return 2131558573;
    }

    @Override
    public final EpoxyModel n(long id) {
        super.n(id);
        return this;
    }

    @Override
    public final void u(final Object holder) {
        super.B((DataBindingHolder) holder);
    }

    @Override
    public final void u(final EpoxyHolder holder) {
        super.B((DataBindingHolder) holder);
    }

    /**
     * Empty because there is nothing to bind. A still calls it when the previous model is of
     * another class.
     */
    @Override
    public final void z(final ViewDataBinding binding) {}
}
