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
 * Placeholder with no fields and no layout variables. Apart from its class, equality rests only on
 * super.equals.
 */
public final class JaldaNiaProgramItemLoadingBindingModel extends m_2
  implements B_2<a_2>
{
  // No data variables to rebind
  @Override
  public final void A(ViewDataBinding dataBinding, x_2 previousModel) {}
  
  public JaldaNiaProgramItemLoadingBindingModel() {}
  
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
    if (!(o instanceof JaldaNiaProgramItemLoadingBindingModel)) return false; 
    if (!super.equals(o)) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    int result = super.hashCode();
    // Example: if super.hashCode() is 2, the result is 2 × 31^4 = 1847042.
    result = 923521 * result;
    return result;
  }

  @Override
  @LayoutRes
  public final int k() {
    return 2131558626;
  }

  @Override
  public final x_2 n(long id) {
    super.n(id);return this;
  }

  @Override
  public final String toString() {
    return "JaldaNiaProgramItemLoadingBindingModel_{}" + super.toString();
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
  public final void z(ViewDataBinding dataBinding) {}
}
