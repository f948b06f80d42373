/*
 * Epoxy row model for one workout entry in series details: it binds an explore list item, an
 * item-click callback and a like-click listener to a data-binding layout. Chained setters call
 * onMutation so Epoxy can reject edits after the model is added. The full bind sets the three
 * variables and throws on any that the layout lacks, while the diffing bind rewrites only those
 * that changed. equals and hashCode span the same three fields, which Epoxy's diffing and its
 * pre/post-bind checks rely on.
 */
package app.explore.models;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.databinding.ViewDataBinding;

import app.callbacks.NullaryFunction;
import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import app.explore3.ExploreListItem;

public final class SeriesDetailsWorkoutItemBindingModel
    extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {

  /**
   * Bound to variable 34, the same id the overview card uses for its model field.
   */
  public ExploreListItem.Item model;

  public NullaryFunction onItemClicked;

  /**
   * A plain View.OnClickListener bound to variable 48. A new listener instance on each rebuild
   * fails equals unless its class overrides it, so the row rebinds and its hash changes.
   */
  public View.OnClickListener onLikeClicked;

  @Override
  public void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previouslyBoundModel) {
    // Without a previous model of this class, all three variables are set through the full bind,
    // which verifies that the layout declares them.
    if (!(previouslyBoundModel instanceof SeriesDetailsWorkoutItemBindingModel)) {
      setDataBindingVariables(binding);
      return;
    }
    SeriesDetailsWorkoutItemBindingModel that = (SeriesDetailsWorkoutItemBindingModel) previouslyBoundModel;

    // Rewrites the item only when exactly one side is null or both differ under equals.
    if (model != null ? !model.equals(that.model) : that.model != null) {
      binding.setVariable(34, model);
    }

    if (onItemClicked != null ? !onItemClicked.equals(that.onItemClicked) : that.onItemClicked != null) {
      binding.setVariable(46, onItemClicked);
    }

    if (onLikeClicked != null ? !onLikeClicked.equals(that.onLikeClicked) : that.onLikeClicked != null) {
      binding.setVariable(48, onLikeClicked);
    }
  }

  public SeriesDetailsWorkoutItemBindingModel setModel(ExploreListItem.Item model) {
    // onMutation runs before the write so a change to an already-added model is rejected;
    // returning this allows chaining.
    onMutation();
    this.model = model;
    return this;
  }

  public SeriesDetailsWorkoutItemBindingModel setOnItemClicked(NullaryFunction onItemClicked) {
    onMutation();
    this.onItemClicked = onItemClicked;
    return this;
  }

  public SeriesDetailsWorkoutItemBindingModel setOnLikeClicked(View.OnClickListener onLikeClicked) {
    onMutation();
    this.onLikeClicked = onLikeClicked;
    return this;
  }

  @Override
  public void handlePostBind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder object, int position) {
    // After binding, the hash recorded at addTo must still match, catching mutation during the
    // bind.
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
    if (o == this) return true;
    if (!(o instanceof SeriesDetailsWorkoutItemBindingModel)) return false;
    if (!super.equals(o)) return false;
    SeriesDetailsWorkoutItemBindingModel that = (SeriesDetailsWorkoutItemBindingModel) o;

    if (model != null ? !model.equals(that.model) : that.model != null) return false;
    if (onItemClicked != null ? !onItemClicked.equals(that.onItemClicked) : that.onItemClicked != null) return false;
    if (onLikeClicked != null ? !onLikeClicked.equals(that.onLikeClicked) : that.onLikeClicked != null) return false;

    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // 28629151 == 31^5
    result = 28629151 * result + (model != null ? model.hashCode() : 0);
    result = 31 * result + (onItemClicked != null ? onItemClicked.hashCode() : 0);
    // With base hash b, model hash m and both callbacks null, the result is (31^5·b + m)·961,
    // wrapped to int.
    result = 31 * result + (onLikeClicked != null ? onLikeClicked.hashCode() : 0);
    return result;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // Layout resource inflated for the workout row; it must declare variables 34, 46 and 48.
    return 2131558642;
  }

  @Override
  public EpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public String toString() {
    return "SeriesDetailsWorkoutItemBindingModel_{"
        + "model=" + model
        + ", onLikeClicked=" + onLikeClicked
        + "}"
        + super.toString();
  }


  @Override
  public void unbind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder) {
    super.unbind((DataBindingEpoxyModel.DataBindingHolder) holder);
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding binding) {
    if (!binding.setVariable(34, model)) {
      throw new IllegalStateException("The attribute model was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }

    if (!binding.setVariable(46, onItemClicked)) {
      throw new IllegalStateException("The attribute onItemClicked was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }

    // setVariable returns false when the layout lacks the variable, and throwing turns that
    // mismatch into an error at the first full bind.
    if (!binding.setVariable(48, onLikeClicked)) {
      throw new IllegalStateException("The attribute onLikeClicked was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }
}
