/*
 * Describes the main body row of a category screen, binding an ExploreBody.MainBody and an
 * overview-hidden flag into its layout. The chained setters fill the fields before the model is
 * added to an EpoxyController, optionally under the fixed id from withMainBodyId. On bind both
 * values go to the layout in full or, when the previous model was of this class, only where they
 * changed. equals and hashCode use both fields, which lets the base class check that nothing
 * changed after the model was added.
 */
package app.explore.models;

import app.explore.model.ExploreBody;

import androidx.annotation.LayoutRes;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

public final class MainCategoryMainBodyModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingHolder> {
  public Boolean isOverviewHidden;

  public ExploreBody.MainBody model;

  @Override
  public final void setDataBindingVariables(ViewDataBinding dataBinding, EpoxyModel previousModel) {
    // A previous model of another class cannot be diffed, so the full bind sets both variables.
    if (!(previousModel instanceof app.explore.models.MainCategoryMainBodyModel)) {
      setDataBindingVariables(dataBinding);
      return;
    }
    app.explore.models.MainCategoryMainBodyModel that = (MainCategoryMainBodyModel) previousModel;
    // Two null flags count as unchanged, but a null flag next to false does not, so going from
    // null to false still rebinds.
    if (isOverviewHidden != null ? !isOverviewHidden.equals(that.isOverviewHidden) : that.isOverviewHidden != null) {
      dataBinding.setVariable(26, isOverviewHidden);
    }
    if (model != null ? !model.equals(that.model) : that.model != null) {
      dataBinding.setVariable(34, model);
    }
  }

  public final app.explore.models.MainCategoryMainBodyModel withMainBodyId() {
    // A constant id keeps this row's identity across model rebuilds, so diffing can update the row
    // in place rather than treat it as removed and inserted.
    id("MAIN_BODY");
    return this;
  }

  public final app.explore.models.MainCategoryMainBodyModel setIsOverviewHidden(Boolean isOverviewHidden) {
    // onMutation runs before the assignment so the base class can reject edits to a model already
    // added to a controller.
    onMutation();
    this.isOverviewHidden = isOverviewHidden;
    return this;
  }

  public final app.explore.models.MainCategoryMainBodyModel setModel(ExploreBody.MainBody model) {
    onMutation();
    this.model = model;
    return this;
  }

  @Override
  public final void handlePostBind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder viewHolder, int _epoxy_position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", _epoxy_position);
  }

  @Override
  public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder viewHolder, int _epoxy_position) {
    // Runs before binding and fails if the model changed between being added and this point.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", _epoxy_position);
  }

  @Override
  public final void addTo(EpoxyController epoxyModels) {
    super.addTo(epoxyModels);
    // The model is added first, then its state is recorded for the two validation checks.
    addWithDebugValidation(epoxyModels);
  }

  @Override
  public final boolean equals(Object _other) {
    if (_other == this) {
      return true;
    }
    if (!(_other instanceof app.explore.models.MainCategoryMainBodyModel)) {
      return false;
    }
    if (!super.equals(_other)) {
      return false;
    }
    app.explore.models.MainCategoryMainBodyModel that = (app.explore.models.MainCategoryMainBodyModel) _other;
    if (isOverviewHidden != null ? !isOverviewHidden.equals(that.isOverviewHidden) : that.isOverviewHidden != null) {
      return false;
    }
    if (model != null ? !model.equals(that.model) : that.model != null) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // 28629151 is 31^5
    int result = super.hashCode() * 28629151;
    // Example: base hash h, isOverviewHidden FALSE (Boolean hash 1237) and model null give (h *
    // 28629151 + 1237) * 31.
    result = (result + (isOverviewHidden != null ? isOverviewHidden.hashCode() : 0)) * 31;
    result = result + (model != null ? model.hashCode() : 0);
    return result;
  }

  @Override
  @LayoutRes
  public final int getDefaultLayout() {
    return 2131558633;
  }

  @Override
  public final EpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public final String toString() {
    return "MainCategoryMainBodyItemBindingModel_{" + "isOverviewHidden=" + isOverviewHidden + ", model=" + model + "}" + super.toString();
  }


  @Override
  public final void unbind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder) {
    super.unbind((DataBindingHolder) holder);
  }

  @Override
  public final void setDataBindingVariables(ViewDataBinding dataBinding) {
    // The variables are set in order; if the first is absent, the exception stops the call before
    // the body is set.
    if (!dataBinding.setVariable(26, isOverviewHidden)) {
      throw new IllegalStateException("The attribute isOverviewHidden was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBinding.setVariable(34, model)) {
      throw new IllegalStateException("The attribute model was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }
}
