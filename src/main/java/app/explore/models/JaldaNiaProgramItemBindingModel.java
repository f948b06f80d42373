package app.explore.models;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.B_2;
import com.airbnb.epoxy.J_2;
import com.airbnb.epoxy.m_2;
import com.airbnb.epoxy.m_2.a_2;
import com.airbnb.epoxy.s_2;
import com.airbnb.epoxy.v_2;
import com.airbnb.epoxy.x_2;

import nl.syrirel.presentation.explore.me.model.JaldaNiaProgramUIModel;

/**
 * Binding model that pushes onViewClicked and a JaldaNiaProgramUIModel into its layout, with an
 * optional bound listener.
 */
public final class JaldaNiaProgramItemBindingModel extends m_2
  implements B_2<a_2>
{
  public J_2<JaldaNiaProgramItemBindingModel, a_2> boundListener;
  public A7.l<View, n7.z_2> onViewClicked;
  public JaldaNiaProgramUIModel model;
  
  public JaldaNiaProgramItemBindingModel() {}
  
  @Override
  public final void A(ViewDataBinding dataBinding, x_2 previousModel) {
    // A null or differently typed previous model cannot be diffed, so every variable is set again
    // through z.
    if (!(previousModel instanceof JaldaNiaProgramItemBindingModel)) {
      z(dataBinding);
      return;
    }
    JaldaNiaProgramItemBindingModel that = (JaldaNiaProgramItemBindingModel)previousModel;
    // Each variable is set only when its value differs from the previous model's, so unchanged
    // values are not pushed again.
    if (onViewClicked == null? 
      that.onViewClicked != null : 
      !onViewClicked.equals(that.onViewClicked)) {
      dataBinding.setVariable(57, onViewClicked);
    }
    if (model == null? 
      that.model != null : 
      !model.equals(that.model)) {
      dataBinding.setVariable(34, model);
    }
  }
  
  @Override
  public final void a(int position, Object object) {
    a_2 holder = (a_2)object;
    // When a bound listener is set, it gets this model, the holder and the position before the v
    // check.
    J_2<JaldaNiaProgramItemBindingModel, a_2> listener = boundListener;if (listener != null) { listener.c(this, holder, position); }
    v(position, "The model was changed during the bind call.");
  }
  
  @Override
  public final void b(int position, Object object) {
    a_2 holder = (a_2)object;
    v(position,"The model was changed between being added to the controller and being bound.");
  }

  @Override
  public final void c(s_2 controller) {
    controller.addInternal(this);
    d(controller);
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
    // Listener presence adds 0 or 1, which matches equals. Two models that differ only in which
    // listener they hold therefore hash and compare the same.
    result = 31 * result + (boundListener != null ? 1 : 0);
    // 923521 = 31^4
    result = 923521 * result + (onViewClicked != null ? onViewClicked.hashCode() : 0);
    result = 31 * result + (model != null ? model.hashCode() : 0);
    return result;
  }

  @Override
  @LayoutRes
  public final int k() {
    return 2131558625;
  }

  @Override
  public final x_2 n(long id) {
    // Returns this model itself, whatever super.n returns.
    super.n(id);return this;
  }

  @Override
  public final String toString() {
    // Only model is printed. The listener and the click handler are left out.
    return "JaldaNiaProgramItemBindingModel_{model=" + model + "}" + super.toString();
  }

  @Override
  public final void u(Object obj) {
    // The cast makes a holder of any other type fail with ClassCastException.
    super.B((a_2)obj);
  }

  @Override
  public final void u(v_2 obj) {
    super.B((a_2)obj);
  }

  @Override
  public final void z(ViewDataBinding dataBinding) {
    // setVariable returns false when the layout declares no matching variable. That mismatch is
    // raised here instead of being ignored.
    if (!dataBinding.setVariable(57, onViewClicked)) throw new IllegalStateException("The attribute onViewClicked was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    if (!dataBinding.setVariable(34, model)) throw new IllegalStateException("The attribute model was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
  }
}
