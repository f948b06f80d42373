package app.explore.models;

import androidx.annotation.LayoutRes;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.B_2;
import com.airbnb.epoxy.J_2;
import com.airbnb.epoxy.m_2;
import com.airbnb.epoxy.m_2.a_2;
import com.airbnb.epoxy.s_2;
import com.airbnb.epoxy.v_2;
import com.airbnb.epoxy.x_2;

import awards.LoadingAwardsBoundListener;

/**
 * Placeholder with an optional bound listener and no layout variables.
 */
public final class LoadingAwardsBindingModel extends m_2
  implements B_2<a_2>
{
  public J_2<LoadingAwardsBindingModel, a_2> boundListener;
  
  // No data variables to rebind
  @Override
  public final void A(ViewDataBinding dataBinding, x_2 previousModel) {}

  public LoadingAwardsBindingModel() {}

  // Gives the placeholder the fixed id "LOADING"
  public final LoadingAwardsBindingModel setLoading() {
    o("LOADING");
    return this;
  }

  /**
   * The setter takes only a LoadingAwardsBoundListener, while the public field takes any J_2 of
   * this model.
   */
  public final LoadingAwardsBindingModel setBoundListener(LoadingAwardsBoundListener boundListener) {
    r();
    this.boundListener = boundListener;
    return this;
  }

  @Override
  public final void a(int position, Object object) {
    a_2 holder = (a_2)object;
    // When a listener is set, it is called with this model, the holder and the position before the
    // v check.
    J_2<LoadingAwardsBindingModel, a_2> listener = boundListener;if (listener != null) { listener.c(this, holder, position); }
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
    // Example: if super.hashCode() is 1, the result is 32 × 29791 = 953312 with a listener, or 31
    // × 29791 = 923521 without one.
    result = 31 * result + (boundListener != null ? 1 : 0);
    // 29791 = 31^3
    result = 29791 * result;
    return result;
  }

  @Override
  @LayoutRes
  public final int k() {
    return 2131558628;
  }

  @Override
  public final x_2 n(long id) {
    super.n(id);return this;
  }

  @Override
  public final String toString() {
    // The listener is not printed.
    return "LoadingAwardsBindingModel_{}" + super.toString();
  }

  @Override
  public final void u(Object obj) {
    // The cast rejects any holder that is not an a_2 with ClassCastException.
    super.B((a_2)obj);
  }

  @Override
  public final void u(v_2 obj) {
    super.B((a_2)obj);
  }

  @Override
  public final void z(ViewDataBinding dataBinding) {}
}
