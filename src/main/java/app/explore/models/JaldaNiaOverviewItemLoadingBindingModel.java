/*
 * Epoxy list model for a loading placeholder in the program overview, with no data fields. Binding
 * sets nothing, so equality and hashing rest entirely on the Epoxy base state. The pre- and
 * post-bind checks compare only that base state against what addTo recorded.
 */
package app.explore.models;

import androidx.annotation.LayoutRes;
import androidx.databinding.ViewDataBinding;

public final class JaldaNiaOverviewItemLoadingBindingModel extends com.airbnb.epoxy.DataBindingEpoxyModel implements com.airbnb.epoxy.GeneratedModel<com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> {
  /**
   * A previous model of this same class leaves the view untouched; any other class runs the full
   * bind, which sets nothing.
   */
  @Override
  public void setDataBindingVariables(ViewDataBinding dataBinding, com.airbnb.epoxy.EpoxyModel previousModel) {
    if (!(previousModel instanceof JaldaNiaOverviewItemLoadingBindingModel)) {
      setDataBindingVariables(dataBinding);
    }
  }

  @Override
  public void handlePostBind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder object, int index) {
    com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder dataBindingHolder = (com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder) object;
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", index);
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder object, int index) {
    com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder dataBindingHolder = (com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder) object;
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", index);
  }

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController modelHolder) {
    super.addTo(modelHolder);
    addWithDebugValidation(modelHolder);
  }

  /**
   * Identity, class and base Epoxy state alone decide equality.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof JaldaNiaOverviewItemLoadingBindingModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    return true;
  }

  /**
   * With no fields the hash is the base hash times the multiplier, wrapped to int; a base hash of
   * 1 gives 923521.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    // 31^4
    return 923521 * result;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    return 2131558624;
  }

  @Override
  public com.airbnb.epoxy.EpoxyModel id(long stableId) {
    super.id(stableId);
    return this;
  }

  @Override
  public String toString() {
    return "JaldaNiaOverviewItemLoadingBindingModel_{"
        + "}"
        + super.toString();
  }


  @Override
  public void unbind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder) {
    super.unbind((com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder) holder);
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding binding) {
    // no data variables to set
  }
}
