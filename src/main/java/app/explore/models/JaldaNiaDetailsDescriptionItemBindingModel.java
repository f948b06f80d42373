/*
 * Describes a list row that binds one DescriptionBody into its layout as variable 34. It has no
 * listener and no click handlers. setDescriptionBodyId assigns a fixed string id. The pre- and
 * post-bind hooks check that the model has not changed since addTo. equals and hashCode compare
 * only the base model and the DescriptionBody.
 */
package app.explore.models;

import androidx.annotation.LayoutRes;
import androidx.databinding.ViewDataBinding;

import workout.detail.WorkoutBody.DescriptionBody;

public final class JaldaNiaDetailsDescriptionItemBindingModel extends com.airbnb.epoxy.DataBindingEpoxyModel implements com.airbnb.epoxy.GeneratedModel<com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> {
  public DescriptionBody model;

  @Override
  public void setDataBindingVariables(ViewDataBinding dataBinding, com.airbnb.epoxy.EpoxyModel previousModel) {
    if (!(previousModel instanceof JaldaNiaDetailsDescriptionItemBindingModel)) {
      setDataBindingVariables(dataBinding);
      return;
    }
    JaldaNiaDetailsDescriptionItemBindingModel that = (JaldaNiaDetailsDescriptionItemBindingModel) previousModel;
    if ((model== null) != (that.model == null) || (model != null && !model.equals(that.model))) {
      dataBinding.setVariable(34, model);
    }
  }

  /**
   * Every row built this way gets the same id, so Epoxy's diffing treats it as the same item
   * across rebuilds. Using it on two rows in one build would give them duplicate ids.
   */
  public JaldaNiaDetailsDescriptionItemBindingModel setDescriptionBodyId() {
    id("DESCRIPTION_BODY_ID");
    return this;
  }

  public JaldaNiaDetailsDescriptionItemBindingModel setModel(DescriptionBody model) {
    // onMutation comes before the write so that a change after the model was added to a controller
    // can be flagged.
    this.onMutation();
    this.model = model;
    return this;
  }

  @Override
  public void handlePostBind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder object, int position) {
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
    if (!(o instanceof JaldaNiaDetailsDescriptionItemBindingModel)) return false;
    if (!super.equals(o)) return false;
    JaldaNiaDetailsDescriptionItemBindingModel that = (JaldaNiaDetailsDescriptionItemBindingModel) o;
    if ((model== null) != (that.model == null) || (model != null && !model.equals(that.model))) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Example: with super hash h and a null body, the result is 31^4 × 31 × h, which equals 31^5 ×
    // h. A non-null body adds its own hashCode in the final step.
    int result = super.hashCode();
    // four empty slots in the hash (31^4)
    result = 923521 * result;
    result = 31 * result + (model != null ? model.hashCode() : 0);
    return result;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    return 2131558614;
  }

  @Override
  public com.airbnb.epoxy.EpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public String toString() {
    return "JaldaNiaDetailsDescriptionItemBindingModel_{"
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
