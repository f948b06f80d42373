/*
 * Epoxy row model for a loading placeholder in the explore series overview. It carries no fields
 * of its own, so its identity, equality and hash come only from the base model's state. Diffing
 * and the pre/post-bind checks therefore react only to base-level changes such as the id.
 */
package app.explore.models;

import androidx.annotation.LayoutRes;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

public final class ExploreSeriesOverviewItemLoadingBindingModel
    extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {

  @Override
  public void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previouslyBoundModel) {
    // A previous model of this class has no fields that could differ, so only a switch from
    // another model type reaches the full bind, which itself sets nothing.
    if (!(previouslyBoundModel instanceof ExploreSeriesOverviewItemLoadingBindingModel)) {
      setDataBindingVariables(binding);
      return;
    }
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
    // Registers the model for the debug checks that compare its hash before and after binding.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ExploreSeriesOverviewItemLoadingBindingModel)) return false;
    if (!super.equals(o)) return false;

    return true;
  }

  @Override
  public int hashCode() {
    // 923521 == 31^4
    int result = super.hashCode() * 923521;
    // The result depends on the base hash alone, so two loading models hash equally exactly when
    // their base state matches.
    return result;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // Layout resource inflated for the placeholder row.
    return 2131558583;
  }

  @Override
  public EpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public String toString() {
    return "ExploreSeriesOverviewItemLoadingBindingModel_{"
        + "}"
        + super.toString();
  }


  @Override
  public void unbind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder) {
    super.unbind((DataBindingEpoxyModel.DataBindingHolder) holder);
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding binding) {
    // the loading layout binds no variables
  }
}
