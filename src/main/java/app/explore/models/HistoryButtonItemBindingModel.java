package app.explore.models;

import androidx.annotation.LayoutRes;
import androidx.databinding.ViewDataBinding;

import app.actions.HistoryClickAction;
import app.binding.HistoryButtonBoundListener;
import app.callbacks.NullaryFunction;

/**
 * Epoxy data binding model that sets the variables of its layout.
 */
public final class HistoryButtonItemBindingModel extends com.airbnb.epoxy.m_2 implements com.airbnb.epoxy.B_2<com.airbnb.epoxy.m_2.a_2> {
  /**
   * Only whether this is null counts in equals and hashCode, so different non-null listeners
   * compare equal.
   */
  public com.airbnb.epoxy.J_2<HistoryButtonItemBindingModel, com.airbnb.epoxy.m_2.a_2> boundListener;

  public NullaryFunction onClick;

  @Override
  public void A(ViewDataBinding binding, com.airbnb.epoxy.x_2 previousModel) {
    // A previous model of another class gets the full bind from z. Otherwise onClick is set again
    // only when it differs, and null and null count as equal.
    if (!(previousModel instanceof HistoryButtonItemBindingModel)) {
      z(binding);
      return;
    }
    HistoryButtonItemBindingModel that = (HistoryButtonItemBindingModel) previousModel;
    if ((onClick != null ? !onClick.equals(that.onClick) : that.onClick != null)) {
      binding.setVariable(38, onClick);
    }
  }

  public HistoryButtonItemBindingModel setBoundListener(HistoryButtonBoundListener boundListener) {
    r();
    this.boundListener = boundListener;
    return this;
  }

  /**
   * Sets the layout variable onClick.
   *
   * @return This model to support chained setter calls.
   */
  public HistoryButtonItemBindingModel setOnClick(HistoryClickAction onClick) {
    r();

    this.onClick = onClick;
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
    if (!(o instanceof HistoryButtonItemBindingModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    HistoryButtonItemBindingModel that = (HistoryButtonItemBindingModel) o;
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((onClick != null ? !onClick.equals(that.onClick) : that.onClick != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // With a listener set and onClick null, result is 31^5·h + 923521 (that is, 31^4), where h is
    // super.hashCode(); without a listener the constant term is 0.
    result = 31 * result + (boundListener != null ? 1 : 0);
    // placeholder slots that contribute nothing
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + (onClick != null ? onClick.hashCode() : 0);
    return result;
  }

  @Override
  @LayoutRes
  public int k() {
    return 2131558607;
  }

  @Override
  public void z(ViewDataBinding binding) {
    // Throws if the layout has no variable for this id.
    if(!binding.setVariable(38, onClick)) {
      throw new IllegalStateException("The attribute onClick was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");

    }
  }

  @Override
  public com.airbnb.epoxy.x_2 n(long id) {
    super.n(id);
    return this;

  }

  @Override
  public String toString() {
    // No fields are printed, not even onClick.
    return "HistoryButtonItemBindingModel_{"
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
