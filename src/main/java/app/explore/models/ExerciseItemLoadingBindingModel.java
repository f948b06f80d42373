/*
 * Placeholder row model with no data of its own: it supplies only a layout and runs the same add
 * and bind checks as the data-carrying models. Binding sets no variables, so two instances differ
 * only in what the base class compares.
 */
package app.explore.models;

import androidx.annotation.LayoutRes;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;

public final class ExerciseItemLoadingBindingModel extends DataBindingEpoxyModel
  implements GeneratedModel<DataBindingHolder>
{
  // No data variables to rebind
  @Override
  public final void setDataBindingVariables(ViewDataBinding dataBinding, com.airbnb.epoxy.EpoxyModel previousModel) {}

  public ExerciseItemLoadingBindingModel() {}
  
  @Override
  public final void handlePostBind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder object, int position) {
    DataBindingHolder holder = (DataBindingHolder)object;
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
    // Records the state at add time for the pre- and post-bind checks; with no fields, only
    // base-class state can trip them.
    addWithDebugValidation(controller);
  }
  
  @Override
  public final boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ExerciseItemLoadingBindingModel)) return false; 
    // With no fields, equality rests entirely on the base-class comparison.
    if (!super.equals(o)) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    int result = super.hashCode();
    // Example: a base hash of 2 becomes 1847042; larger products wrap around in int arithmetic.
    result = 923521 * result;
    return result;
  }

  @Override
  @LayoutRes
  public final int getDefaultLayout() {
    return 2131558567;
  }

  @Override
  public final EpoxyModel id(long id) {
    super.id(id);return this;
  }

  @Override
  public final String toString() {
    return "ExerciseItemLoadingBindingModel_{}" + super.toString();
  }


  @Override
  public final void unbind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder obj) {
    super.unbind((DataBindingHolder)obj);
  }

  @Override
  public final void setDataBindingVariables(ViewDataBinding dataBinding) {}
}
