/*
 * Describes the trainings selector row of a category screen, whose layout takes no variables, so
 * its only state is an optional bound listener. The listener is set through setBoundListener
 * before the model is added to an EpoxyController and is called after every bind with the model,
 * its holder and the position. equals and hashCode depend only on whether a listener is present.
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
public final class MainCategoryTrainingsSelectorModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingHolder> {
  /**
   * Only its presence counts in equals and hashCode, so swapping one non-null listener for another
   * keeps the model equal.
   */
  public OnModelBoundListener<app.explore.models.MainCategoryTrainingsSelectorModel, DataBindingHolder> boundListener;

  @Override
  public final void setDataBindingVariables(ViewDataBinding dataBinding, EpoxyModel previousModel) {
    // The layout declares no variables, so there is nothing to rebind
    if (!(previousModel instanceof app.explore.models.MainCategoryTrainingsSelectorModel)) {
      // A full bind calls the empty method at the end, so this path sets nothing either.
      setDataBindingVariables(dataBinding);
      return;
    }
  }

  public final app.explore.models.MainCategoryTrainingsSelectorModel setBoundListener(OnModelBoundListener<app.explore.models.MainCategoryTrainingsSelectorModel, DataBindingHolder> boundListener) {
    // onMutation lets the base class refuse the new listener once the model is in a controller.
    onMutation();
    this.boundListener = boundListener;
    return this;
  }

  @Override
  public final void handlePostBind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder viewHolder, int _epoxy_position) {
    DataBindingHolder holder = (DataBindingHolder) viewHolder;
    // Skipped when null; otherwise it runs before the validation check, so any change it makes to
    // this model is seen by that check.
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
    if (!(_other instanceof app.explore.models.MainCategoryTrainingsSelectorModel)) {
      return false;
    }
    if (!super.equals(_other)) {
      return false;
    }
    app.explore.models.MainCategoryTrainingsSelectorModel that = (app.explore.models.MainCategoryTrainingsSelectorModel) _other;
    // Presence only: two different non-null listeners compare equal.
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = super.hashCode();
    // Example: a base hash of 2 without a listener gives 62 * 29791 = 1847042; with one it gives
    // 63 * 29791 = 1876833.
    result = 31 * result + (boundListener != null ? 1 : 0);
    // 29791 is 31^3
    return result * 29791;
  }

  @Override
  @LayoutRes
  public final int getDefaultLayout() {
    return 2131558637;
  }

  @Override
  public final EpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public final String toString() {
    return "MainCategoryTrainingsSelectorItemBindingModel_{" + "}" + super.toString();
  }


  @Override
  public final void unbind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder) {
    super.unbind((DataBindingHolder) holder);
  }

  /**
   * Empty because the layout has no variables, so a full bind only runs the base class's work.
   */
  @Override
  public final void setDataBindingVariables(ViewDataBinding dataBinding) {
  }
}
