/*
 * Describes a loading placeholder row with its own layout and no bound variables, listener,
 * setters or fixed id. Its bind hooks only check for changes since addTo. equals and hashCode add
 * nothing beyond the base model apart from the constant multiplier.
 */
package app.explore.models;

import androidx.annotation.LayoutRes;
import androidx.databinding.ViewDataBinding;

public final class JaldaNiaDetailsExpectationItemLoadingBindingModel extends com.airbnb.epoxy.DataBindingEpoxyModel implements com.airbnb.epoxy.GeneratedModel<com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> {
  @Override
  public void setDataBindingVariables(ViewDataBinding dataBinding, com.airbnb.epoxy.EpoxyModel previousModel) {
    if (!(previousModel instanceof JaldaNiaDetailsExpectationItemLoadingBindingModel)) {
      setDataBindingVariables(dataBinding);
      return;
    }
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
    super.addTo(controller);
    // The model is added before its state is recorded, so handlePreBind and handlePostBind have
    // something to compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof JaldaNiaDetailsExpectationItemLoadingBindingModel)) return false;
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
    return 2131558617;
  }

  @Override
  public com.airbnb.epoxy.EpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public String toString() {
    return "JaldaNiaDetailsExpectationItemLoadingBindingModel_{}"
        + super.toString();
  }

  @Override
  public void unbind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder) {
    super.unbind((com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder) holder);
  }


  /**
   * Empty because the layout takes no variables, so nothing is set and no IllegalStateException
   * can arise.
   */
  @Override
  public void setDataBindingVariables(ViewDataBinding dataBinding) {
  }
}
