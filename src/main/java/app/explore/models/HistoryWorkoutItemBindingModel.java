/*
 * Describes one row of an Epoxy list backed by data binding. The row holds a FeedItem and three
 * click handlers, passes them into the row's binding as variables, and can carry a listener that
 * runs after each bind. Setters store the values and return this. addTo adds the model and records
 * its state, and the pre- and post-bind hooks check that the state has not changed since then.
 * equals and hashCode compare the four bound values, but compare the listener only by whether it
 * is set.
 */
package app.explore.models;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.databinding.ViewDataBinding;

import app.callbacks.NullaryFunction;
import schedule.list.FeedItem;

public final class HistoryWorkoutItemBindingModel extends com.airbnb.epoxy.DataBindingEpoxyModel implements com.airbnb.epoxy.GeneratedModel<com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> {
  /**
   * Called from handlePostBind with this model, the holder and the position. equals and hashCode
   * look only at whether it is set, so swapping one non-null listener for another changes neither.
   */
  public com.airbnb.epoxy.OnModelBoundListener<HistoryWorkoutItemBindingModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> boundListener;

  public FeedItem model;

  public NullaryFunction onItemClick;

  public View.OnClickListener onTrainingLikeClick;

  public NullaryFunction onWorkoutSummaryClick;

  @Override
  public void setDataBindingVariables(ViewDataBinding dataBinding, com.airbnb.epoxy.EpoxyModel previousModel) {
    if (!(previousModel instanceof HistoryWorkoutItemBindingModel)) {
      setDataBindingVariables(dataBinding);
      return;
    }
    HistoryWorkoutItemBindingModel that = (HistoryWorkoutItemBindingModel) previousModel;
    if ((model== null) != (that.model == null) || (model != null && !model.equals(that.model))) {
      dataBinding.setVariable(34, model);
    }
    if ((onItemClick== null) != (that.onItemClick == null) || (onItemClick != null && !onItemClick.equals(that.onItemClick))) {
      dataBinding.setVariable(45, onItemClick);
    }
    if ((onTrainingLikeClick== null) != (that.onTrainingLikeClick == null) || (onTrainingLikeClick != null && !onTrainingLikeClick.equals(that.onTrainingLikeClick))) {
      dataBinding.setVariable(54, onTrainingLikeClick);
    }
    if ((onWorkoutSummaryClick== null) != (that.onWorkoutSummaryClick == null) || (onWorkoutSummaryClick != null && !onWorkoutSummaryClick.equals(that.onWorkoutSummaryClick))) {
      dataBinding.setVariable(58, onWorkoutSummaryClick);
    }
  }

  public HistoryWorkoutItemBindingModel setModel(FeedItem model) {
    // onMutation runs before the field is written so that Epoxy can notice changes to a model
    // already added to a controller. The other setters below follow the same pattern and return
    // this for chaining.
    this.onMutation();
    this.model = model;
    return this;
  }

  public HistoryWorkoutItemBindingModel setBoundListener(com.airbnb.epoxy.OnModelBoundListener<HistoryWorkoutItemBindingModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> boundListener) {
    this.onMutation();
    this.boundListener = boundListener;
    return this;
  }

  public HistoryWorkoutItemBindingModel setOnItemClick(NullaryFunction onItemClick) {
    this.onMutation();
    this.onItemClick = onItemClick;
    return this;
  }

  public HistoryWorkoutItemBindingModel setOnTrainingLikeClick(View.OnClickListener onTrainingLikeClick) {
    this.onMutation();
    this.onTrainingLikeClick = onTrainingLikeClick;
    return this;
  }

  public HistoryWorkoutItemBindingModel setOnWorkoutSummaryClick(NullaryFunction onWorkoutSummaryClick) {
    this.onMutation();
    this.onWorkoutSummaryClick = onWorkoutSummaryClick;
    return this;
  }

  @Override
  public void handlePostBind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder object, int position) {
    com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder = (com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder) object;
    // The listener runs before the post-bind check, so changes it makes to this model's compared
    // fields are reported with the "during the bind call" message.
    if (boundListener != null) {
      boundListener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder object, int position) {
    // Compares against the state recorded in addTo. This catches edits made after the model was
    // added to the controller but before it was bound.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController controller) {
    super.addTo(controller);
    // The model is added first, then its state is recorded, which gives both bind hooks their
    // baseline.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof HistoryWorkoutItemBindingModel)) return false;
    // The base model's own fields are compared first. After that the listener is compared by
    // presence and the four bound values by null-state and equals.
    if (!super.equals(o)) return false;
    HistoryWorkoutItemBindingModel that = (HistoryWorkoutItemBindingModel) o;
    if ((boundListener == null) != (that.boundListener == null)) return false;
    if ((model== null) != (that.model == null) || (model != null && !model.equals(that.model))) return false;
    if ((onItemClick== null) != (that.onItemClick == null) || (onItemClick != null && !onItemClick.equals(that.onItemClick))) return false;
    if ((onTrainingLikeClick== null) != (that.onTrainingLikeClick == null) || (onTrainingLikeClick != null && !onTrainingLikeClick.equals(that.onTrainingLikeClick))) return false;
    if ((onWorkoutSummaryClick== null) != (that.onWorkoutSummaryClick == null) || (onWorkoutSummaryClick != null && !onWorkoutSummaryClick.equals(that.onWorkoutSummaryClick))) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Fields are folded in the same order that equals checks them. The listener adds 1 or 0.
    // Example: with super hash h, no listener and all four values null, the result is 31h × 29791,
    // then multiplied by 31 four more times, which equals 31^8 × h. The int arithmetic may wrap.
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    // three empty slots in the hash (31^3)
    result = 29791 * result;
    result = 31 * result + (model != null ? model.hashCode() : 0);
    result = 31 * result + (onItemClick != null ? onItemClick.hashCode() : 0);
    result = 31 * result + (onTrainingLikeClick != null ? onTrainingLikeClick.hashCode() : 0);
    result = 31 * result + (onWorkoutSummaryClick != null ? onWorkoutSummaryClick.hashCode() : 0);
    return result;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    return 2131558610;
  }

  @Override
  public HistoryWorkoutItemBindingModel id(CharSequence id) {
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
    // Only model and onTrainingLikeClick are listed before the base class's string.
    return "HistoryWorkoutItemBindingModel_{"
        + "model=" + model
        + ", onTrainingLikeClick=" + onTrainingLikeClick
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
    if (!dataBinding.setVariable(45, onItemClick)) {
      throw new IllegalStateException("The attribute onItemClick was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBinding.setVariable(54, onTrainingLikeClick)) {
      throw new IllegalStateException("The attribute onTrainingLikeClick was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBinding.setVariable(58, onWorkoutSummaryClick)) {
      throw new IllegalStateException("The attribute onWorkoutSummaryClick was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }
}
