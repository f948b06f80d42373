/*
 * Describes a placeholder list row with no data. It inflates its own layout, binds no variables
 * and can be given a fixed string id. The bind hooks only check for changes since addTo. equals
 * and hashCode add nothing beyond the base model except a constant multiplier.
 */
package app.explore.models;

import androidx.annotation.LayoutRes;
import androidx.databinding.ViewDataBinding;

public final class JaldaNiaDetailsDescriptionItemLoadingBindingModel extends com.airbnb.epoxy.DataBindingEpoxyModel implements com.airbnb.epoxy.GeneratedModel<com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> {
  @Override
  public void setDataBindingVariables(ViewDataBinding dataBinding, com.airbnb.epoxy.EpoxyModel previousModel) {
    if (!(previousModel instanceof JaldaNiaDetailsDescriptionItemLoadingBindingModel)) {
      setDataBindingVariables(dataBinding);
      return;
    }
  }

  /**
   * A constant id lets the placeholder keep its identity across rebuilds. It differs from the id
   * that setDescriptionBodyId uses.
   */
  public JaldaNiaDetailsDescriptionItemLoadingBindingModel setLoadingIdDescription() {
    id("LOADING_ID_DESCRIPTION");
    return this;
  }

  @Override
  public void handlePostBind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController controller) {
    // The model is added first, then the state that the two bind hooks compare against is
    // recorded.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof JaldaNiaDetailsDescriptionItemLoadingBindingModel)) return false;
    if (!super.equals(o)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // four empty slots in the hash (31^4)
    result = 923521 * result;
    return result;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    return 2131558615;
  }

  @Override
  public com.airbnb.epoxy.EpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public String toString() {
    return "JaldaNiaDetailsDescriptionItemLoadingBindingModel_{}"
        + super.toString();
  }

  @Override
  public void unbind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder) {
    super.unbind((com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder) holder);
  }


  /**
   * Empty because the layout receives no variables, so there is nothing to set and nothing that
   * could fail.
   */
  @Override
  public void setDataBindingVariables(ViewDataBinding dataBinding) {
  }
}
