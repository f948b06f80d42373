package app.explore.models;

import androidx.annotation.LayoutRes;
import androidx.databinding.ViewDataBinding;

import app.binding.HistoryLoadingBoundListener;

/**
 * Epoxy data binding model for a layout without variables.
 */
public final class HistoryItemLoadingBindingModel extends com.airbnb.epoxy.m_2 implements com.airbnb.epoxy.B_2<com.airbnb.epoxy.m_2.a_2> {
  /**
   * Only whether this is null takes part in equals and hashCode.
   */
  public com.airbnb.epoxy.J_2<HistoryItemLoadingBindingModel, com.airbnb.epoxy.m_2.a_2> boundListener;

  @Override
  public void A(ViewDataBinding binding, com.airbnb.epoxy.x_2 previousModel) {
    // The layout has no variables, so a previous model of the same class needs nothing rebound.
    // Any other class falls back to z, which is empty.
    if (!(previousModel instanceof HistoryItemLoadingBindingModel)) {
      z(binding);
      return;
    }
  }

  public HistoryItemLoadingBindingModel setBoundListener(HistoryLoadingBoundListener boundListener) {
    r();
    this.boundListener = boundListener;
    return this;
  }

  @Override
  public void a(int position, Object object) {
    com.airbnb.epoxy.m_2.a_2 holder = (com.airbnb.epoxy.m_2.a_2) object;
    if (boundListener != null) {
      boundListener.c(this, holder, position);
    }
    v(position, "The model was changed during the bind call.");
  }

  @Override
  public void b(int position, Object object) {
    v(position, "The model was changed between being added to the controller and being bound.");
  }

  @Override
  public void c(com.airbnb.epoxy.s_2 modelCollector) {
    modelCollector.addInternal(this);
    d(modelCollector);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof HistoryItemLoadingBindingModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    HistoryItemLoadingBindingModel that = (HistoryItemLoadingBindingModel) o;
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // A listener changes only one term: 923521·h + 29791 with a listener and 923521·h without one,
    // where h is super.hashCode().
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    // placeholder slots that contribute nothing
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    return result;
  }

  @Override
  @LayoutRes
  public int k() {
    return 2131558608;
  }

  @Override
  public void z(ViewDataBinding binding) {
  }

  @Override
  public com.airbnb.epoxy.x_2 n(long id) {
    super.n(id);
    return this;

  }

  @Override
  public String toString() {
    return "HistoryItemLoadingBindingModel_{"
        + "}" + super.toString();
  }

  @Override
  public void u(Object object) {
    super.B((com.airbnb.epoxy.m_2.a_2) object);
  }

  @Override
  public void u(com.airbnb.epoxy.v_2 holder) {
    super.B((com.airbnb.epoxy.m_2.a_2) holder);
  }

}
