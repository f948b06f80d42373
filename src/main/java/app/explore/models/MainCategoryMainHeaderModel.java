/*
 * Describes the main header row of a category screen, whose layout takes no variables, so its only
 * state is an optional bound listener. The listener is set with setBoundListener before the model
 * is added to an EpoxyController and is called after each bind with the model, its holder and the
 * position, which gives outside code access to the bound views. equals and hashCode look only at
 * whether a listener is present, not at which one.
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
import com.airbnb.epoxy.OnModelBoundListener;

/**
 * The layout binds no variables. The only state is boundListener, which runs on every bind.
 */
public final class MainCategoryMainHeaderModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingHolder> {
  /**
   * Counted only by presence in equals and hashCode, so replacing one listener with another keeps
   * the model equal.
   */
  public OnModelBoundListener<app.explore.models.MainCategoryMainHeaderModel, DataBindingHolder> boundListener;

  @Override
  public final void setDataBindingVariables(ViewDataBinding dataBinding, EpoxyModel previousModel) {
    // The layout declares no variables, so there is nothing to rebind
    if (!(previousModel instanceof app.explore.models.MainCategoryMainHeaderModel)) {
      setDataBindingVariables(dataBinding);
      return;
    }
  }

  /**
   * The fixed id makes this header the same row across model rebuilds; a second model with this id
   * in one controller would share it.
   */
  public final app.explore.models.MainCategoryMainHeaderModel withMainHeaderId() {
    id("MAIN_HEADER");
    return this;
  }

  public final app.explore.models.MainCategoryMainHeaderModel setBoundListener(OnModelBoundListener<app.explore.models.MainCategoryMainHeaderModel, DataBindingHolder> boundListener) {
    // onMutation comes first so the base class can refuse a new listener once the model is in a
    // controller.
    onMutation();
    this.boundListener = boundListener;
    return this;
  }

  @Override
  public final void handlePostBind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder viewHolder, int _epoxy_position) {
    DataBindingHolder holder = (DataBindingHolder) viewHolder;
    // A null listener is skipped; otherwise it runs before the validation check, so any change it
    // makes to this model is seen by that check.
    if (boundListener != null) {
      boundListener.onModelBound(this, holder, _epoxy_position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", _epoxy_position);
  }

  @Override
  public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder viewHolder, int _epoxy_position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", _epoxy_position);
  }

  @Override
  public final void addTo(EpoxyController epoxyModels) {
    super.addTo(epoxyModels);
    addWithDebugValidation(epoxyModels);
  }

  @Override
  public final boolean equals(Object _other) {
    if (_other == this) {
      return true;
    }
    if (!(_other instanceof app.explore.models.MainCategoryMainHeaderModel)) {
      return false;
    }
    if (!super.equals(_other)) {
      return false;
    }
    app.explore.models.MainCategoryMainHeaderModel that = (app.explore.models.MainCategoryMainHeaderModel) _other;
    // Compares presence only: two different non-null listeners count as equal here.
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = super.hashCode();
    // Example: a base hash of 2 with a listener gives (62 + 1) * 29791 = 1876833; without one it
    // gives 62 * 29791 = 1847042.
    result = 31 * result + (boundListener != null ? 1 : 0);
    // 29791 is 31^3
    return result * 29791;
  }

  @Override
  @LayoutRes
  public final int getDefaultLayout() {
    return 2131558634;
  }

  @Override
  public final EpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public final String toString() {
    return "MainCategoryMainHeaderItemBindingModel_{" + "}" + super.toString();
  }


  @Override
  public final void unbind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder) {
    super.unbind((DataBindingHolder) holder);
  }

  @Override
  public final void setDataBindingVariables(ViewDataBinding dataBinding) {
  }
}
