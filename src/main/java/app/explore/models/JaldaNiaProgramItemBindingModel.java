/*
 * Binds a click callback taking a View and a program UI model into one layout, and can notify a
 * bound listener after each bind. The fields are public and assigned directly; this class has no
 * setter methods. Binding sets both variables, or only the changed ones when the previous model is
 * of the same type. The listener counts in equals and hashCode only by whether it is present, so
 * replacing one listener with another leaves the model equal.
 */
package app.explore.models;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;

import nl.syrirel.presentation.explore.me.model.JaldaNiaProgramUIModel;

/**
 * Binding model that pushes onViewClicked and a JaldaNiaProgramUIModel into its layout, with an
 * optional bound listener.
 */
public final class JaldaNiaProgramItemBindingModel extends DataBindingEpoxyModel
  implements GeneratedModel<DataBindingHolder>
{
  /**
   * Not a layout variable: it is never passed to setVariable and runs only from handlePostBind.
   */
  public OnModelBoundListener<JaldaNiaProgramItemBindingModel, DataBindingHolder> boundListener;
  public kotlin.jvm.functions.Function1<View, kotlin.Unit> onViewClicked;
  public JaldaNiaProgramUIModel model;
  
  public JaldaNiaProgramItemBindingModel() {}
  
  @Override
  public final void setDataBindingVariables(ViewDataBinding dataBinding, com.airbnb.epoxy.EpoxyModel previousModel) {
    if (!(previousModel instanceof JaldaNiaProgramItemBindingModel)) {
      setDataBindingVariables(dataBinding);
      return;
    }
    JaldaNiaProgramItemBindingModel that = (JaldaNiaProgramItemBindingModel)previousModel;
    if (onViewClicked == null? 
      that.onViewClicked != null : 
      !onViewClicked.equals(that.onViewClicked)) {
      // Variable 57 receives the callback only when it differs from the previous model's.
      dataBinding.setVariable(57, onViewClicked);
    }
    if (model == null? 
      that.model != null : 
      !model.equals(that.model)) {
      // The same diff rule applies to the UI model, compared with its own equals.
      dataBinding.setVariable(34, model);
    }
  }
  
  @Override
  public final void handlePostBind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder object, int position) {
    DataBindingHolder holder = (DataBindingHolder)object;
    // The field is read once into a local. The listener runs before the post-bind check, so a
    // listener that changes this model's fields makes that check throw.
    OnModelBoundListener<JaldaNiaProgramItemBindingModel, DataBindingHolder> listener = boundListener;if (listener != null) { listener.onModelBound(this, holder, position); }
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
    if (!(o instanceof JaldaNiaProgramItemBindingModel)) return false; 
    if (!super.equals(o)) return false;
    JaldaNiaProgramItemBindingModel that = (JaldaNiaProgramItemBindingModel)o;
    // The bound listener is compared by presence only
    if ((boundListener == null) != (that.boundListener == null)) return false; 
    if (onViewClicked == null? 
      that.onViewClicked != null : 
      !onViewClicked.equals(that.onViewClicked)) return false; 
    if (model == null? 
      that.model != null : 
      !model.equals(that.model)) return false; 
    return true;
  }

  @Override
  public final int hashCode() {
    int result = super.hashCode();
    // Presence adds 1 before the field terms: with base hash 0, a listener present and both fields
    // null, the result is 1, then 923521, then 28629151.
    result = 31 * result + (boundListener != null ? 1 : 0);
    // 923521 = 31^4
    result = 923521 * result + (onViewClicked != null ? onViewClicked.hashCode() : 0);
    result = 31 * result + (model != null ? model.hashCode() : 0);
    return result;
  }

  @Override
  @LayoutRes
  public final int getDefaultLayout() {
    return 2131558625;
  }

  @Override
  public final EpoxyModel id(long id) {
    super.id(id);return this;
  }

  @Override
  public final String toString() {
    // Neither the callback nor the listener appears in the text.
    return "JaldaNiaProgramItemBindingModel_{model=" + model + "}" + super.toString();
  }


  @Override
  public final void unbind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder obj) {
    super.unbind((DataBindingHolder)obj);
  }

  @Override
  public final void setDataBindingVariables(ViewDataBinding dataBinding) {
    // onViewClicked is set before model, so a layout lacking variable 57 throws before the model
    // is bound.
    if (!dataBinding.setVariable(57, onViewClicked)) throw new IllegalStateException("The attribute onViewClicked was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    if (!dataBinding.setVariable(34, model)) throw new IllegalStateException("The attribute model was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
  }
}
