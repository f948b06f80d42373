/*
 * Describes a list row that binds one tag model into its layout as variable 34. After each bind it
 * calls an optional listener with the model, the holder and the position. Neither field has a
 * setter in this class, so both are assigned through their public fields. The bind hooks check the
 * model against the state recorded in addTo. equals and hashCode compare the tag by equals but the
 * listener only by presence.
 */
package app.explore.models;

import androidx.annotation.LayoutRes;
import androidx.databinding.ViewDataBinding;

import workout.detail.JaldaNiaProgramTagUIModel;

/**
 * Row bound to one JaldaNiaProgramTagUIModel. It has an optional bound listener that is never passed to
 * the layout.
 */
public final class JaldaNiaDetailsExpectationItemBindingModel extends com.airbnb.epoxy.DataBindingEpoxyModel implements com.airbnb.epoxy.GeneratedModel<com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> {
  /**
   * equals and hashCode consider only whether this is null, so replacing one listener with another
   * changes neither of them.
   */
  public com.airbnb.epoxy.OnModelBoundListener<JaldaNiaDetailsExpectationItemBindingModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> boundListener;

  public JaldaNiaProgramTagUIModel model;

  @Override
  public void setDataBindingVariables(ViewDataBinding dataBinding, com.airbnb.epoxy.EpoxyModel previousModel) {
    if (!(previousModel instanceof JaldaNiaDetailsExpectationItemBindingModel)) {
      setDataBindingVariables(dataBinding);
      return;
    }
    JaldaNiaDetailsExpectationItemBindingModel that = (JaldaNiaDetailsExpectationItemBindingModel) previousModel;
    if ((model== null) != (that.model == null) || (model != null && !model.equals(that.model))) {
      dataBinding.setVariable(34, model);
    }
  }

  @Override
  public void handlePostBind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder object, int position) {
    com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder = (com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder) object;
    // The listener runs before the post-bind check, so any change it makes to the tag, or to
    // whether the listener is set, is reported by that check.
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
    if (!(o instanceof JaldaNiaDetailsExpectationItemBindingModel)) return false;
    if (!super.equals(o)) return false;
    JaldaNiaDetailsExpectationItemBindingModel that = (JaldaNiaDetailsExpectationItemBindingModel) o;
    if ((boundListener == null) != (that.boundListener == null)) return false;
    if ((model== null) != (that.model == null) || (model != null && !model.equals(that.model))) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Example: with super hash h, a listener set and a null tag, the result is (31h + 1) × 29791 ×
    // 31, which equals 923521 × (31h + 1).
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    // three empty slots in the hash (31^3)
    result = 29791 * result;
    result = 31 * result + (model != null ? model.hashCode() : 0);
    return result;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    return 2131558616;
  }

  @Override
  public com.airbnb.epoxy.EpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public String toString() {
    return "JaldaNiaDetailsExpectationItemBindingModel_{"
        + "model=" + model
        + "}"
        + super.toString();
  }

  @Override
  public void unbind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder) {
    super.unbind((com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder) holder);
  }


  @Override
  public void setDataBindingVariables(ViewDataBinding dataBinding) {
    if (!dataBinding.setVariable(34, model)) {
      throw new IllegalStateException("The attribute model was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }
}
