/*
 * Epoxy list model for a header row that binds a single name string into its layout. A full bind
 * sets the name variable and throws if the layout lacks it, while a rebind against a previous
 * model of this class sets it only when the name changed. Pre- and post-bind checks compare the
 * model against the state Epoxy recorded at addTo.
 */
package app.explore.models;

import androidx.annotation.LayoutRes;
import androidx.databinding.ViewDataBinding;

public final class ExerciseGroupHeaderBindingModel extends com.airbnb.epoxy.DataBindingEpoxyModel implements com.airbnb.epoxy.GeneratedModel<com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> {
  /**
   * Public field with no setter, so writing it skips onMutation; both bind paths, equals, hashCode
   * and toString read it.
   */
  public String name;

  /**
   * Does nothing when the previous model is this class and the names are equal or both null;
   * otherwise sets the name or falls back to the full bind.
   */
  @Override
  public void setDataBindingVariables(ViewDataBinding dataBinding, com.airbnb.epoxy.EpoxyModel previousModel) {
    if (!(previousModel instanceof ExerciseGroupHeaderBindingModel)) {
      setDataBindingVariables(dataBinding);
    } else {
      ExerciseGroupHeaderBindingModel that = (ExerciseGroupHeaderBindingModel) previousModel;
      if (name != null ? !name.equals(that.name) : that.name != null) {
        dataBinding.setVariable(35, name);
      }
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
   * Equal when the base Epoxy state matches and the names are equal or both null.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ExerciseGroupHeaderBindingModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ExerciseGroupHeaderBindingModel that = (ExerciseGroupHeaderBindingModel) o;
    if (name != null ? !name.equals(that.name) : that.name != null) {
      return false;
    }
    return true;
  }

  /**
   * A null name adds 0, so the result is then just super.hashCode() scaled by the multiplier,
   * wrapped to int.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    // 31^5
    result = 28629151 * result + (name != null ? name.hashCode() : 0);
    return result;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    return 2131558565;
  }

  @Override
  public com.airbnb.epoxy.EpoxyModel id(long stableId) {
    super.id(stableId);
    return this;
  }

  @Override
  public String toString() {
    return "ExerciseGroupHeaderBindingModel_{"
        + "name=" + name
        + "}"
        + super.toString();
  }


  @Override
  public void unbind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder) {
    super.unbind((com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder) holder);
  }

  /**
   * Throws IllegalStateException when the inflated layout has no variable for id 35.
   */
  @Override
  public void setDataBindingVariables(ViewDataBinding binding) {
    if (!binding.setVariable(35, name)) {
      throw new IllegalStateException("The attribute name was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }
}
