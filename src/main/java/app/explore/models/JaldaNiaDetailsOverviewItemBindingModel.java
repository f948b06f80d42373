/*
 * Describes a list row that binds a MainBody value and a nullable Boolean hidden flag into a
 * data-binding layout for an Epoxy controller. Setters store each value after onMutation. equals
 * and hashCode over both values let the controller skip unchanged rows, and the two-argument
 * setDataBindingVariables writes only the values that differ from the previously bound model.
 * setMainBodyId gives every instance the same fixed string id, so the controller treats such rows
 * as one item across builds.
 */
package app.explore.models;

import androidx.annotation.LayoutRes;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import workout.detail.WorkoutBody.MainBody;

public final class JaldaNiaDetailsOverviewItemBindingModel
    extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  public MainBody model;

  /**
   * Boxed Boolean, so null is a third state besides true and false, and it is bound as it is to
   * variable 26.
   */
  public Boolean isOverviewHidden;

  public JaldaNiaDetailsOverviewItemBindingModel() {
    super();
  }

  @Override
  public void setDataBindingVariables(
      ViewDataBinding binding, EpoxyModel<?> previousModel) {
    if (!(previousModel instanceof JaldaNiaDetailsOverviewItemBindingModel)) {
      setDataBindingVariables(binding);
      return;
    }
    JaldaNiaDetailsOverviewItemBindingModel that = (JaldaNiaDetailsOverviewItemBindingModel) previousModel;
    // model and the flag are checked independently, so a rebind where only the flag changed writes
    // variable 26 and leaves variable 34 alone.
    if ((model == null) != (that.model == null)) {
      binding.setVariable(34, model);
    } else if (model != null && !model.equals(that.model)) {
      binding.setVariable(34, model);
    }
    if ((isOverviewHidden == null) != (that.isOverviewHidden == null)) {
      binding.setVariable(26, isOverviewHidden);
    } else if (isOverviewHidden != null && !isOverviewHidden.equals(that.isOverviewHidden)) {
      binding.setVariable(26, isOverviewHidden);
    }
  }

  /**
   * Unlike the setters, this does not call onMutation itself and only fixes the id.
   */
  public JaldaNiaDetailsOverviewItemBindingModel setMainBodyId() {
    this.id("MAIN_BODY_ID");
    return this;
  }

  public JaldaNiaDetailsOverviewItemBindingModel setOverviewHidden(Boolean isOverviewHidden) {
    onMutation();
    this.isOverviewHidden = isOverviewHidden;
    return this;
  }

  public JaldaNiaDetailsOverviewItemBindingModel setModel(MainBody model) {
    onMutation();
    this.model = model;
    return this;
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public String toString() {
    return "JaldaNiaDetailsOverviewItemBindingModel_{"
        + "model=" + model
        + ", isOverviewHidden=" + isOverviewHidden
        + "}" + super.toString();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof JaldaNiaDetailsOverviewItemBindingModel)) return false;
    // super.equals compares the state kept by the base model, such as the id, before the two
    // fields here are checked.
    if (!super.equals(o)) return false;
    JaldaNiaDetailsOverviewItemBindingModel that = (JaldaNiaDetailsOverviewItemBindingModel) o;
    if (model != null ? !model.equals(that.model) : that.model != null) return false;
    return isOverviewHidden != null ? isOverviewHidden.equals(that.isOverviewHidden) : that.isOverviewHidden == null;
  }

  @Override
  public int hashCode() {
    // 28629151 is 31^5
    int result = super.hashCode() * 28629151;
    // Worked example: with a base hash of 1 and both fields null, the result is 28629151 plus 0,
    // which then becomes 31 * 28629151 = 887503681. Int overflow wraps silently for larger values.
    result = result + (model != null ? model.hashCode() : 0);
    result = 31 * result + (isOverviewHidden != null ? isOverviewHidden.hashCode() : 0);
    return result;
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    super.unbind(holder);
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    return 2131558620;
  }

  @Override
  public EpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding binding) {
    // Variables are written in a fixed order, model first, so if the layout lacks variable 34 the
    // exception is thrown before the flag is set.
    if (!binding.setVariable(34, model)) {
      throw new IllegalStateException("The attribute model was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(26, isOverviewHidden)) {
      throw new IllegalStateException("The attribute isOverviewHidden was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }
}
