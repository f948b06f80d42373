/*
 * Describes a header row with no bound variables, whose only state is an optional listener that
 * runs after each bind. setMainHeaderId gives it a fixed string id, and setBoundListener installs
 * the listener. Both return this for chaining. The bind hooks check for changes since addTo, and
 * the listener takes part in equals and hashCode only by presence.
 */
package app.explore.models;

import androidx.annotation.LayoutRes;
import androidx.databinding.ViewDataBinding;


public final class JaldaNiaDetailsHeaderItemBindingModel extends com.airbnb.epoxy.DataBindingEpoxyModel implements com.airbnb.epoxy.GeneratedModel<com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> {
  /**
   * Receives this model, the holder and the position once the layout is bound. The layout itself
   * never sees it.
   */
  public com.airbnb.epoxy.OnModelBoundListener<JaldaNiaDetailsHeaderItemBindingModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> boundListener;

  @Override
  public void setDataBindingVariables(ViewDataBinding dataBinding, com.airbnb.epoxy.EpoxyModel previousModel) {
    if (!(previousModel instanceof JaldaNiaDetailsHeaderItemBindingModel)) {
      setDataBindingVariables(dataBinding);
      return;
    }
  }

  /**
   * A constant id keeps this header matched to itself across rebuilds. Using it for two rows in
   * one build would give them the same id.
   */
  public JaldaNiaDetailsHeaderItemBindingModel setMainHeaderId() {
    id("MAIN_HEADER_ID");
    return this;
  }

  public JaldaNiaDetailsHeaderItemBindingModel setBoundListener(com.airbnb.epoxy.OnModelBoundListener<JaldaNiaDetailsHeaderItemBindingModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> boundListener) {
    // onMutation runs before the write. Replacing one non-null listener with another leaves equals
    // and hashCode unchanged.
    this.onMutation();
    this.boundListener = boundListener;
    return this;
  }

  @Override
  public void handlePostBind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder object, int position) {
    com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder = (com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder) object;
    // The listener runs first and the post-bind check second, so changes the listener makes to
    // whether this model has a listener are caught.
    if (boundListener != null) {
      boundListener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof JaldaNiaDetailsHeaderItemBindingModel)) return false;
    if (!super.equals(o)) return false;
    JaldaNiaDetailsHeaderItemBindingModel that = (JaldaNiaDetailsHeaderItemBindingModel) o;
    if ((boundListener == null) != (that.boundListener == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Example: with super hash h and a listener set, the result is (31h + 1) × 29791. Without a
    // listener it is 31h × 29791, which equals 923521h.
    result = 31 * result + (boundListener != null ? 1 : 0);
    // three empty slots in the hash (31^3)
    result = 29791 * result;
    return result;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    return 2131558619;
  }

  @Override
  public com.airbnb.epoxy.EpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public String toString() {
    return "JaldaNiaDetailsHeaderItemBindingModel_{}"
        + super.toString();
  }

  @Override
  public void unbind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder) {
    super.unbind((com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder) holder);
  }


  /**
   * Nothing to set, because the layout takes no variables. The listener is used only in
   * handlePostBind.
   */
  @Override
  public void setDataBindingVariables(ViewDataBinding dataBinding) {
  }
}
