/*
 * Describes a placeholder row for the recent section whose layout takes no data variables. It has
 * no fields of its own, so equals and hashCode depend only on the base model state, and binding
 * does nothing beyond the base class's checks that the model was not changed after being added to
 * a controller.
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

public final class ExploreRecentLoadingModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingHolder> {
  @Override
  public final void setDataBindingVariables(ViewDataBinding dataBinding, EpoxyModel previousModel) {
    // The layout declares no variables, so there is nothing to rebind
    if (!(previousModel instanceof app.explore.models.ExploreRecentLoadingModel)) {
      // A full bind is the empty method at the end, so both branches set nothing.
      setDataBindingVariables(dataBinding);
      return;
    }
  }

  @Override
  public final void handlePostBind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder viewHolder, int _epoxy_position) {
    // Fails if the base state changed during binding, compared with what was recorded when the
    // model was added.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", _epoxy_position);
  }

  @Override
  public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder viewHolder, int _epoxy_position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", _epoxy_position);
  }

  @Override
  public final void addTo(EpoxyController epoxyModels) {
    // The model joins the controller first, and only then is its state recorded for later
    // validation.
    super.addTo(epoxyModels);
    addWithDebugValidation(epoxyModels);
  }

  @Override
  public final boolean equals(Object _other) {
    if (_other == this) {
      return true;
    }
    if (!(_other instanceof app.explore.models.ExploreRecentLoadingModel)) {
      return false;
    }
    if (!super.equals(_other)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // Example: a base hash of 1 gives 923521 and a base hash of 3 gives 2770563; larger values
    // wrap in int arithmetic.
    int result = super.hashCode();
    // 923521 is 31^4
    return result * 923521;
  }

  @Override
  @LayoutRes
  public final int getDefaultLayout() {
    return 2131558577;
  }

  @Override
  public final EpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public final String toString() {
    return "ExploreRecentItemLoadingBindingModel_{" + "}" + super.toString();
  }


  @Override
  public final void unbind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder) {
    super.unbind((DataBindingHolder) holder);
  }

  /**
   * Empty because this model has no fields to push; a layout variable with no matching setVariable
   * call here keeps its default.
   */
  @Override
  public final void setDataBindingVariables(ViewDataBinding dataBinding) {
  }
}
