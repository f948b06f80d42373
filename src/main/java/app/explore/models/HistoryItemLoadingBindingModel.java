/*
 * Builds an Epoxy list item whose layout has no data binding variables, so binding sets nothing
 * and only the state checks and the optional bound listener run. equals and hashCode rest on the
 * base class plus whether a listener is set. Two instances that agree on both therefore compare
 * equal, and Epoxy treats them as the same content.
 */
package app.explore.models;

import androidx.annotation.LayoutRes;
import androidx.databinding.ViewDataBinding;


/**
 * Epoxy data binding model for a layout without variables.
 */
public final class HistoryItemLoadingBindingModel extends com.airbnb.epoxy.DataBindingEpoxyModel implements com.airbnb.epoxy.GeneratedModel<com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> {
  public com.airbnb.epoxy.OnModelBoundListener<HistoryItemLoadingBindingModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> boundListener;

  @Override
  public void setDataBindingVariables(ViewDataBinding binding, com.airbnb.epoxy.EpoxyModel previousModel) {
    // For a same-class previous model there is nothing to diff, so the method returns without
    // touching the binding. Otherwise the full bind runs, which is also empty.
    if (!(previousModel instanceof HistoryItemLoadingBindingModel)) {
      setDataBindingVariables(binding);
      return;
    }
  }

  public HistoryItemLoadingBindingModel setBoundListener(com.airbnb.epoxy.OnModelBoundListener<HistoryItemLoadingBindingModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> boundListener) {
    onMutation();
    this.boundListener = boundListener;
    return this;
  }

  @Override
  public void handlePostBind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder object, int position) {
    com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder = (com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder) object;
    if (boundListener != null) {
      // Listener runs before the check, so an edit made in it is caught below.
      boundListener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder object, int position) {
    // Setting or clearing the listener after addTo changes hashCode, so this check fails.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController modelCollector) {
    super.addTo(modelCollector);
    addWithDebugValidation(modelCollector);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof HistoryItemLoadingBindingModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    HistoryItemLoadingBindingModel that = (HistoryItemLoadingBindingModel) o;
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Example: with no listener and super.hashCode() equal to h, result is 31h. The three zero
    // steps then make it 923521h.
    result = 31 * result + (boundListener != null ? 1 : 0);
    // placeholder slots that contribute nothing
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    return result;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    return 2131558608;
  }

  /**
   * Nothing to set, because the layout has no variables, so there is no missing-variable check
   * either.
   */
  @Override
  public void setDataBindingVariables(ViewDataBinding binding) {
  }

  @Override
  public HistoryItemLoadingBindingModel id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public com.airbnb.epoxy.EpoxyModel id(long id) {
    super.id(id);
    return this;

  }

  @Override
  public String toString() {
    return "HistoryItemLoadingBindingModel_{"
        + "}" + super.toString();
  }


  @Override
  public void unbind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder) {
    super.unbind((com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder) holder);
  }

}
