/*
 * Builds an Epoxy list item whose layout gets a single click callback through a data binding
 * variable. setOnClick and setBoundListener call onMutation and return the model. Epoxy binds
 * onClick in full on first use; on reuse after a same-class model, it rewrites onClick only if the
 * value no longer equals the old one. equals and hashCode cover onClick and whether a bound
 * listener is present, and the pre- and post-bind checks rely on them.
 */
package app.explore.models;

import androidx.annotation.LayoutRes;
import androidx.databinding.ViewDataBinding;

import app.callbacks.NullaryFunction;

/**
 * Epoxy data binding model that sets the variables of its layout.
 */
public final class HistoryButtonItemBindingModel extends com.airbnb.epoxy.DataBindingEpoxyModel implements com.airbnb.epoxy.GeneratedModel<com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> {
  public com.airbnb.epoxy.OnModelBoundListener<HistoryButtonItemBindingModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> boundListener;

  /**
   * Raw NullaryFunction compared with equals. Unless its class overrides equals, each new callback
   * object counts as a change and is rebound.
   */
  public NullaryFunction onClick;

  @Override
  public void setDataBindingVariables(ViewDataBinding binding, com.airbnb.epoxy.EpoxyModel previousModel) {
    // A model of another class, or none, means the full bind runs, and that bind throws if the
    // layout has no variable with this id.
    if (!(previousModel instanceof HistoryButtonItemBindingModel)) {
      setDataBindingVariables(binding);
      return;
    }
    HistoryButtonItemBindingModel that = (HistoryButtonItemBindingModel) previousModel;
    if ((onClick != null ? !onClick.equals(that.onClick) : that.onClick != null)) {
      binding.setVariable(38, onClick);
    }
  }

  public HistoryButtonItemBindingModel setBoundListener(com.airbnb.epoxy.OnModelBoundListener<HistoryButtonItemBindingModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> boundListener) {
    onMutation();
    this.boundListener = boundListener;
    return this;
  }

  /**
   * Sets the layout variable onClick.
   *
   * @return This model to support chained setter calls.
   */
  public HistoryButtonItemBindingModel setOnClick(NullaryFunction onClick) {
    onMutation();

    this.onClick = onClick;
    return this;

  }

  @Override
  public void handlePostBind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder object, int position) {
    com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder = (com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder) object;
    if (boundListener != null) {
      // Runs before the state check, so a listener that edits this model makes the check below
      // fail.
      boundListener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder object, int position) {
    // Fails when setOnClick or setBoundListener was called after addTo and changed the hashCode.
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
    if (!(o instanceof HistoryButtonItemBindingModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    HistoryButtonItemBindingModel that = (HistoryButtonItemBindingModel) o;
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((onClick != null ? !onClick.equals(that.onClick) : that.onClick != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Example: with a listener and super.hashCode() of 0, result is 1. The three zero steps make
    // it 29791, and the last step gives 923521 plus onClick's hash.
    result = 31 * result + (boundListener != null ? 1 : 0);
    // placeholder slots that contribute nothing
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + (onClick != null ? onClick.hashCode() : 0);
    return result;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    return 2131558607;
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding binding) {
    // Throws IllegalStateException when the layout declares no variable with this id, so a layout
    // that drops it fails at bind time.
    if(!binding.setVariable(38, onClick)) {
      throw new IllegalStateException("The attribute onClick was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");

    }
  }

  @Override
  public HistoryButtonItemBindingModel id(CharSequence id) {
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
    // Shows no fields, only the base class's text.
    return "HistoryButtonItemBindingModel_{"
        + "}" + super.toString();
  }


  @Override
  public void unbind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder) {
    super.unbind((com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder) holder);
  }

}
