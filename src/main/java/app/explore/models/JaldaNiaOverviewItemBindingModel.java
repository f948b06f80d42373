/*
 * Epoxy list model for one program overview row that binds a JaldaNiaProgramUIModel and a click
 * callback receiving the clicked View into its layout. Setters call onMutation and return this.
 * After addTo, Epoxy binds either all variables or, when the previous model in the view is of this
 * class, only those that changed, and checks around the bind that the model wasn't modified.
 * equals and hashCode compare the UI model and callback by their own equals, and the bound
 * listener only by presence.
 */
package app.explore.models;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.databinding.ViewDataBinding;

import nl.syrirel.presentation.explore.me.model.JaldaNiaProgramUIModel;

public final class JaldaNiaOverviewItemBindingModel extends com.airbnb.epoxy.DataBindingEpoxyModel implements com.airbnb.epoxy.GeneratedModel<com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> {
  /**
   * Compared with equals on rebind, so a new callback not equal to the old one re-sets variable
   * 57.
   */
  public kotlin.jvm.functions.Function1<View, kotlin.Unit> onViewClicked;

  /**
   * Compared through JaldaNiaProgramUIModel's equals, so what counts as a change for rebinding and
   * diffing depends on that class.
   */
  public JaldaNiaProgramUIModel model;

  /**
   * Notified from handlePostBind after each bind, before the mutation check.
   */
  public com.airbnb.epoxy.OnModelBoundListener<JaldaNiaOverviewItemBindingModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> onBoundListener;

  /**
   * Another model class triggers the full bind; the same class re-sets only the callback or UI
   * model that differs.
   */
  @Override
  public void setDataBindingVariables(ViewDataBinding dataBinding, com.airbnb.epoxy.EpoxyModel previousModel) {
    if (!(previousModel instanceof JaldaNiaOverviewItemBindingModel)) {
      setDataBindingVariables(dataBinding);
    } else {
      JaldaNiaOverviewItemBindingModel that = (JaldaNiaOverviewItemBindingModel) previousModel;
      if (onViewClicked != null ? !onViewClicked.equals(that.onViewClicked) : that.onViewClicked != null) {
        dataBinding.setVariable(57, onViewClicked);
      }
      if (model != null ? !model.equals(that.model) : that.model != null) {
        dataBinding.setVariable(34, model);
      }
    }
  }

  /**
   * Calls the listener first, so a listener that mutates the model is caught by the check that
   * follows.
   */
  @Override
  public void handlePostBind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder object, int index) {
    com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder dataBindingHolder = (com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder) object;
    if (onBoundListener != null) {
      onBoundListener.onModelBound(this, dataBindingHolder, index);
    }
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
   * Equal when base state matches, the listener is set on both or neither, and callback and UI
   * model are equal or both null.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof JaldaNiaOverviewItemBindingModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    JaldaNiaOverviewItemBindingModel that = (JaldaNiaOverviewItemBindingModel) o;
    if ((onBoundListener == null) != (that.onBoundListener == null)) {
      return false;
    }
    if (onViewClicked != null ? !onViewClicked.equals(that.onViewClicked) : that.onViewClicked != null) {
      return false;
    }
    if (model != null ? !model.equals(that.model) : that.model != null) {
      return false;
    }
    return true;
  }

  /**
   * Folds the listener as 1 or 0, then the callback and UI model, nulls as 0. With
   * super.hashCode() 0 and both fields null, no listener gives 0, while a set listener gives 1,
   * then 923521, then 28629151.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onBoundListener != null ? 1 : 0);
    // 31^4
    result = 923521 * result + (onViewClicked != null ? onViewClicked.hashCode() : 0);
    result = 31 * result + (model != null ? model.hashCode() : 0);
    return result;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    return 2131558623;
  }

  /**
   * Returns this typed as EpoxyModel, so chaining the setters afterwards needs a cast.
   */
  @Override
  public com.airbnb.epoxy.EpoxyModel id(long stableId) {
    super.id(stableId);
    return this;
  }

  /**
   * Shows only the UI model; the callback and listener are omitted.
   */
  @Override
  public String toString() {
    return "JaldaNiaOverviewItemBindingModel_{"
        + "model=" + model
        + "}"
        + super.toString();
  }


  @Override
  public void unbind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder) {
    super.unbind((com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder) holder);
  }

  /**
   * Sets the callback, then the UI model, throwing IllegalStateException at the first id the
   * layout lacks.
   */
  @Override
  public void setDataBindingVariables(ViewDataBinding binding) {
    if (!binding.setVariable(57, onViewClicked)) {
      throw new IllegalStateException("The attribute onViewClicked was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(34, model)) {
      throw new IllegalStateException("The attribute model was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  /**
   * Each setter calls onMutation before writing so Epoxy can refuse changes after the model was
   * added.
   */
  public JaldaNiaOverviewItemBindingModel setOnViewClicked(kotlin.jvm.functions.Function1<View, kotlin.Unit> onViewClicked) {
    onMutation();
    this.onViewClicked = onViewClicked;
    return this;
  }

  public JaldaNiaOverviewItemBindingModel setModel(JaldaNiaProgramUIModel model) {
    onMutation();
    this.model = model;
    return this;
  }

  /**
   * Swapping one non-null listener for another doesn't change equals or hashCode.
   */
  public JaldaNiaOverviewItemBindingModel setOnBoundListener(com.airbnb.epoxy.OnModelBoundListener<JaldaNiaOverviewItemBindingModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> onBoundListener) {
    onMutation();
    this.onBoundListener = onBoundListener;
    return this;
  }
}
