/*
 * Loading placeholder for an awards list, with an optional listener that runs after each bind.
 * setLoading gives it a fixed id so each build gives the placeholder the same id. setBoundListener
 * installs the callback through the mutation check. No layout variables are bound, and equality
 * and hash depend only on the base class and on whether a listener is set.
 */
package app.explore.models;

import androidx.annotation.LayoutRes;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;


public final class LoadingAwardsBindingModel extends DataBindingEpoxyModel
  implements GeneratedModel<DataBindingHolder>
{
  /**
   * Never reaches the layout; it is only called from handlePostBind.
   */
  public OnModelBoundListener<LoadingAwardsBindingModel, DataBindingHolder> boundListener;
  
  // No data variables to rebind
  @Override
  public final void setDataBindingVariables(ViewDataBinding dataBinding, com.airbnb.epoxy.EpoxyModel previousModel) {}

  public LoadingAwardsBindingModel() {}

  // Gives the placeholder the fixed id "LOADING"
  public final LoadingAwardsBindingModel setLoading() {
    // Every call uses the same string, so any two placeholders set up this way share one id.
    id("LOADING");
    return this;
  }

  public final LoadingAwardsBindingModel setBoundListener(OnModelBoundListener<LoadingAwardsBindingModel, DataBindingHolder> boundListener) {
    // Guards against changing the listener after the model was added to a controller.
    onMutation();
    this.boundListener = boundListener;
    return this;
  }

  @Override
  public final void handlePostBind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder object, int position) {
    DataBindingHolder holder = (DataBindingHolder)object;
    // The field is read once into a local. The listener runs before the post-bind check, so
    // changing this model inside it makes the check throw.
    OnModelBoundListener<LoadingAwardsBindingModel, DataBindingHolder> listener = boundListener;if (listener != null) { listener.onModelBound(this, holder, position); }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }
  
  @Override
  public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder object, int position) {
    DataBindingHolder holder = (DataBindingHolder)object;
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public final void addTo(com.airbnb.epoxy.EpoxyController controller) {
    super.addTo(controller);
    // Records the add-time state that both bind hooks compare against.
    addWithDebugValidation(controller);
  }
  
  @Override
  public final boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof LoadingAwardsBindingModel)) return false; 
    if (!super.equals(o)) return false;
    LoadingAwardsBindingModel that = (LoadingAwardsBindingModel)o;
    // The bound listener is compared by presence only
    if ((boundListener == null) != (that.boundListener == null)) return false; 
    return true;
  }

  @Override
  public final int hashCode() {
    int result = super.hashCode();
    // Example: base hash 1 with a listener present gives 31 + 1 = 32, then 32 * 29791 = 953312;
    // without a listener it gives 31 * 29791 = 923521.
    result = 31 * result + (boundListener != null ? 1 : 0);
    // 29791 = 31^3
    result = 29791 * result;
    return result;
  }

  @Override
  @LayoutRes
  public final int getDefaultLayout() {
    return 2131558628;
  }

  @Override
  public final EpoxyModel id(long id) {
    super.id(id);return this;
  }

  @Override
  public final String toString() {
    return "LoadingAwardsBindingModel_{}" + super.toString();
  }


  @Override
  public final void unbind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder obj) {
    super.unbind((DataBindingHolder)obj);
  }

  @Override
  public final void setDataBindingVariables(ViewDataBinding dataBinding) {}
}
