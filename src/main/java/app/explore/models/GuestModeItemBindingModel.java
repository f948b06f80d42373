package app.explore.models;

import androidx.annotation.LayoutRes;
import androidx.databinding.ViewDataBinding;

import app.callbacks.NullaryFunction;
import app.login.LoginClickAction;
import kotlin.Unit;

/**
 * Epoxy data binding model that sets the variables of its layout.
 */
public final class GuestModeItemBindingModel extends com.airbnb.epoxy.m_2 implements com.airbnb.epoxy.B_2<com.airbnb.epoxy.m_2.a_2> {
  /**
   * Only whether this is null counts in equals and hashCode, so replacing one non-null listener
   * with another keeps the model equal.
   */
  public com.airbnb.epoxy.J_2<GuestModeItemBindingModel, com.airbnb.epoxy.m_2.a_2> boundListener;

  public String messageBody;

  public String buttonLabel;

  public NullaryFunction<Unit> onLoginClicked;

  @Override
  public void A(ViewDataBinding binding, com.airbnb.epoxy.x_2 previousModel) {
    // If the previous model is any other class, the full bind in z runs; otherwise only changed
    // variables are set again, with null and null counting as equal.
    if (!(previousModel instanceof GuestModeItemBindingModel)) {
      z(binding);
      return;
    }
    GuestModeItemBindingModel that = (GuestModeItemBindingModel) previousModel;
    // Each variable id must match the id z uses for the same field. The result of setVariable is
    // ignored here, while z throws on false.
    if ((messageBody != null ? !messageBody.equals(that.messageBody) : that.messageBody != null)) {
      binding.setVariable(33, messageBody);
    }

    if ((buttonLabel != null ? !buttonLabel.equals(that.buttonLabel) : that.buttonLabel != null)) {
      binding.setVariable(10, buttonLabel);
    }

    if ((onLoginClicked != null ? !onLoginClicked.equals(that.onLoginClicked) : that.onLoginClicked != null)) {
      binding.setVariable(49, onLoginClicked);
    }
  }

  /**
   * Sets the layout variable buttonLabel.
   *
   * @return This model to support chained setter calls.
   */
  public GuestModeItemBindingModel setButtonLabel(String buttonLabel) {
    r();

    this.buttonLabel = buttonLabel;
    return this;

  }

  /**
   * Sets the layout variable messageBody.
   *
   * @return This model to support chained setter calls.
   */
  public GuestModeItemBindingModel setMessageBody(String messageBody) {
    r();

    this.messageBody = messageBody;
    return this;

  }

  public GuestModeItemBindingModel setBoundListener(androidx.camera.video.j boundListener) {
    r();
    this.boundListener = boundListener;
    return this;
  }

  /**
   * Sets the layout variable onLoginClicked.
   *
   * @return This model to support chained setter calls.
   */
  public GuestModeItemBindingModel setOnLoginClicked(LoginClickAction onLoginClicked) {
    // The setter accepts only LoginClickAction, although the field holds any
    // NullaryFunction<Unit>.
    r();

    this.onLoginClicked = onLoginClicked;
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
    if (!(o instanceof GuestModeItemBindingModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    GuestModeItemBindingModel that = (GuestModeItemBindingModel) o;
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((messageBody != null ? !messageBody.equals(that.messageBody) : that.messageBody != null)) {
      return false;
    }
    if ((buttonLabel != null ? !buttonLabel.equals(that.buttonLabel) : that.buttonLabel != null)) {
      return false;
    }
    if ((onLoginClicked != null ? !onLoginClicked.equals(that.onLoginClicked) : that.onLoginClicked != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // With a listener set and every field null, the seven steps give 31^7·h + 887503681 (that is,
    // 31^6), where h is super.hashCode(). The int arithmetic wraps on overflow.
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    // placeholder slots that contribute nothing
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + (messageBody != null ? messageBody.hashCode() : 0);
    result = 31 * result + (buttonLabel != null ? buttonLabel.hashCode() : 0);
    result = 31 * result + (onLoginClicked != null ? onLoginClicked.hashCode() : 0);
    return result;
  }

  @Override
  @LayoutRes
  public int k() {
    return 2131558606;
  }

  @Override
  public void z(ViewDataBinding binding) {
    // Throws as soon as the layout lacks a variable, before the remaining variables are set.
    if(!binding.setVariable(33, messageBody)) {
      throw new IllegalStateException("The attribute messageBody was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");

    }
    if(!binding.setVariable(10, buttonLabel)) {
      throw new IllegalStateException("The attribute buttonLabel was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");

    }
    if(!binding.setVariable(49, onLoginClicked)) {
      throw new IllegalStateException("The attribute onLoginClicked was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");

    }
  }

  @Override
  public com.airbnb.epoxy.x_2 n(long id) {
    super.n(id);
    return this;

  }

  @Override
  public String toString() {
    // Only messageBody and buttonLabel are printed; onLoginClicked is left out.
    return "GuestModeItemBindingModel_{"
        + "messageBody=" + messageBody
        + ", " + "buttonLabel=" + buttonLabel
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
