package app.explore.models;

import androidx.annotation.LayoutRes;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.B_2;
import com.airbnb.epoxy.m_2;
import com.airbnb.epoxy.m_2.a_2;
import com.airbnb.epoxy.s_2;
import com.airbnb.epoxy.v_2;
import com.airbnb.epoxy.x_2;

/**
 * Binding model that holds a single text variable for its layout.
 */
public final class ExerciseRestItemBindingModel extends m_2
  implements B_2<a_2>
{
  public String text;
  
  @Override
  public final void A(ViewDataBinding dataBinding, x_2 previousModel) {
    // A null or differently typed previous model forces a full bind through z.
    if (!(previousModel instanceof ExerciseRestItemBindingModel)) {
      z(dataBinding);
      return;
    }
    ExerciseRestItemBindingModel that = (ExerciseRestItemBindingModel)previousModel;
    // Strings are compared by value. An equal string, or null followed by null, leaves the
    // variable as it is.
    if (text == null? 
      that.text != null : 
      !text.equals(that.text)) {
      dataBinding.setVariable(69, text);
    }
  }

  public ExerciseRestItemBindingModel() {}

  public final ExerciseRestItemBindingModel setText(String text) {
    // Returns this so setter calls can be chained.
    r();
    this.text = text;
    return this;
  }

  @Override
  public final void a(int position, Object object) {
    a_2 holder = (a_2)object;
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
  public final int k() {
    return 2131558568;
  }

  @Override
  public final x_2 n(long id) {
    super.n(id);return this;
  }

  @Override
  public final String toString() {
    return "ExerciseRestItemBindingModel_{text=" + text + "}" + super.toString();
  }

  @Override
  public final void u(Object obj) {
    // A holder of another type fails the cast with ClassCastException.
    super.B((a_2)obj);
  }

  @Override
  public final void u(v_2 obj) {
    super.B((a_2)obj);
  }

  @Override
  public final void z(ViewDataBinding dataBinding) {
    // A false return means the layout has no variable for this id. It is raised rather than
    // ignored.
    if (!dataBinding.setVariable(69, text)) throw new IllegalStateException("The attribute text was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
  }
}
