/*
 * Carries a single nullable text value for one row and binds it to layout variable 69. The setter
 * marks the mutation and addTo records state. Binding either sets the text from scratch or, when
 * the previous model is of the same type, sets it only when the string differs. equals and
 * hashCode depend on the text, so a changed string counts as a different model.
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

public final class ExerciseRestItemBindingModel extends DataBindingEpoxyModel
  implements GeneratedModel<DataBindingHolder>
{
  public String text;
  
  @Override
  public final void setDataBindingVariables(ViewDataBinding dataBinding, com.airbnb.epoxy.EpoxyModel previousModel) {
    // Null or another model type fails instanceof, so the full bind runs and can throw if the
    // layout lacks the variable.
    if (!(previousModel instanceof ExerciseRestItemBindingModel)) {
      setDataBindingVariables(dataBinding);
      return;
    }
    ExerciseRestItemBindingModel that = (ExerciseRestItemBindingModel)previousModel;
    // String equality, not identity, decides the rebind: two distinct strings with the same
    // characters skip setVariable.
    if (text == null? 
      that.text != null : 
      !text.equals(that.text)) {
      dataBinding.setVariable(69, text);
    }
  }

  public ExerciseRestItemBindingModel() {}

  public final ExerciseRestItemBindingModel setText(String text) {
    // Must precede the assignment so that a change made after the model was added to a controller
    // can be caught.
    onMutation();
    this.text = text;
    return this;
  }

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
    addWithDebugValidation(controller);
  }
  
  @Override
  public final boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ExerciseRestItemBindingModel)) return false; 
    if (!super.equals(o)) return false;
    ExerciseRestItemBindingModel that = (ExerciseRestItemBindingModel)o;
    if (text == null? 
      that.text != null : 
      !text.equals(that.text)) return false; 
    return true;
  }

  @Override
  public final int hashCode() {
    int result = super.hashCode();
    // 28629151 = 31^5
    result = 28629151 * result + (text != null ? text.hashCode() : 0);
    return result;
  }

  @Override
  @LayoutRes
  public final int getDefaultLayout() {
    return 2131558568;
  }

  @Override
  public final EpoxyModel id(long id) {
    super.id(id);return this;
  }

  @Override
  public final String toString() {
    return "ExerciseRestItemBindingModel_{text=" + text + "}" + super.toString();
  }


  @Override
  public final void unbind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder obj) {
    super.unbind((DataBindingHolder)obj);
  }

  @Override
  public final void setDataBindingVariables(ViewDataBinding dataBinding) {
    // A false return means the layout declares no matching variable, reported here as an
    // IllegalStateException.
    if (!dataBinding.setVariable(69, text)) throw new IllegalStateException("The attribute text was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
  }
}
