/*
 * Describes one row of the recent list, binding a BraviVelItem and two click handlers into its
 * layout: a View.OnClickListener for the like action and a NullaryFunction for taps on the row.
 * Callers set all three through chained setters before adding the model to an EpoxyController. The
 * bind step passes them to the layout wholesale or, against an older model of this class, one by
 * one where they differ. Because equals and hashCode include the handlers, a handler not equal to
 * the previous one makes the row count as changed even when the item is equal.
 */
package app.explore.models;

import android.view.View;

import app.callbacks.NullaryFunction;
import app.zenvelor.BraviVelItem;

import androidx.annotation.LayoutRes;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

public final class ExploreRecentModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingHolder> {
  public BraviVelItem model;

  public View.OnClickListener onLikeClicked;

  public NullaryFunction onItemClicked;

  @Override
  public final void setDataBindingVariables(ViewDataBinding dataBinding, EpoxyModel previousModel) {
    // Any other previous model type falls back to setting all three variables.
    if (!(previousModel instanceof app.explore.models.ExploreRecentModel)) {
      setDataBindingVariables(dataBinding);
      return;
    }
    app.explore.models.ExploreRecentModel that = (ExploreRecentModel) previousModel;
    if (model != null ? !model.equals(that.model) : that.model != null) {
      dataBinding.setVariable(34, model);
    }
    // Listeners that keep Object.equals are compared by identity, so a new listener instance is
    // rebound on every diff even if it behaves the same.
    if (onLikeClicked != null ? !onLikeClicked.equals(that.onLikeClicked) : that.onLikeClicked != null) {
      dataBinding.setVariable(48, onLikeClicked);
    }
    if (onItemClicked != null ? !onItemClicked.equals(that.onItemClicked) : that.onItemClicked != null) {
      dataBinding.setVariable(46, onItemClicked);
    }
  }

  public final app.explore.models.ExploreRecentModel setModel(BraviVelItem model) {
    // onMutation comes first so the base class can refuse a change to a model that is already in a
    // controller, before the field diverges from its recorded state.
    onMutation();
    this.model = model;
    return this;
  }

  public final app.explore.models.ExploreRecentModel setOnItemClicked(NullaryFunction onItemClicked) {
    onMutation();
    this.onItemClicked = onItemClicked;
    return this;
  }

  public final app.explore.models.ExploreRecentModel setOnLikeClicked(View.OnClickListener onLikeClicked) {
    onMutation();
    this.onLikeClicked = onLikeClicked;
    return this;
  }

  @Override
  public final void handlePostBind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder viewHolder, int _epoxy_position) {
    // Runs after the layout is bound; an item or handler swapped during binding fails this check.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", _epoxy_position);
  }

  @Override
  public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder viewHolder, int _epoxy_position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", _epoxy_position);
  }

  @Override
  public final void addTo(EpoxyController epoxyModels) {
    // Adds to the controller before recording state, so the pre-bind and post-bind checks compare
    // against the state at the moment of adding.
    super.addTo(epoxyModels);
    addWithDebugValidation(epoxyModels);
  }

  @Override
  public final boolean equals(Object _other) {
    if (_other == this) {
      return true;
    }
    if (!(_other instanceof app.explore.models.ExploreRecentModel)) {
      return false;
    }
    if (!super.equals(_other)) {
      return false;
    }
    app.explore.models.ExploreRecentModel that = (ExploreRecentModel) _other;
    if (model != null ? !model.equals(that.model) : that.model != null) {
      return false;
    }
    if (onLikeClicked != null ? !onLikeClicked.equals(that.onLikeClicked) : that.onLikeClicked != null) {
      return false;
    }
    if (onItemClicked != null ? !onItemClicked.equals(that.onItemClicked) : that.onItemClicked != null) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // 28629151 is 31^5
    int result = super.hashCode() * 28629151;
    // Example: base hash h, item hash 5, like listener hash 7 and item-click hash 9 give ((h *
    // 28629151 + 5) * 31 + 7) * 31 + 9, which is h * 31^7 + 5031 modulo int overflow.
    result = (result + (model != null ? model.hashCode() : 0)) * 31;
    result = (result + (onLikeClicked != null ? onLikeClicked.hashCode() : 0)) * 31;
    result = result + (onItemClicked != null ? onItemClicked.hashCode() : 0);
    return result;
  }

  @Override
  @LayoutRes
  public final int getDefaultLayout() {
    return 2131558576;
  }

  @Override
  public final EpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public final String toString() {
    return "ExploreRecentItemBindingModel_{" + "model=" + model + ", onLikeClicked=" + onLikeClicked + "}" + super.toString();
  }


  @Override
  public final void unbind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder) {
    super.unbind((DataBindingHolder) holder);
  }

  @Override
  public final void setDataBindingVariables(ViewDataBinding dataBinding) {
    // All three variables must exist in the layout; the first missing one throws, leaving any
    // earlier ones already set.
    if (!dataBinding.setVariable(34, model)) {
      throw new IllegalStateException("The attribute model was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBinding.setVariable(48, onLikeClicked)) {
      throw new IllegalStateException("The attribute onLikeClicked was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBinding.setVariable(46, onItemClicked)) {
      throw new IllegalStateException("The attribute onItemClicked was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }
}
