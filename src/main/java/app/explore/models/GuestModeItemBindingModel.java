/*
 * Builds an Epoxy list item for a message body, a button label and a login callback, all handed to
 * the layout as data binding variables. Setters call onMutation and return the model for chaining.
 * After addTo, Epoxy binds the model in full, or, when the same view last showed a model of this
 * class, rewrites only the variables that changed. equals and hashCode compare the three values
 * and whether a bound listener is set, which is what lets the pre- and post-bind checks catch
 * changes made after the model was added.
 */
package app.explore.models;

import androidx.annotation.LayoutRes;
import androidx.databinding.ViewDataBinding;

import app.callbacks.NullaryFunction;
import kotlin.Unit;

/**
 * Epoxy data binding model that sets the variables of its layout.
 */
public final class GuestModeItemBindingModel extends com.airbnb.epoxy.DataBindingEpoxyModel implements com.airbnb.epoxy.GeneratedModel<com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> {
  /**
   * Called after every bind when set; only its presence affects equals and hashCode.
   */
  public com.airbnb.epoxy.OnModelBoundListener<GuestModeItemBindingModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> boundListener;

  public String messageBody;

  public String buttonLabel;

  /**
   * Compared with equals both in the diff bind and in equals itself. Unless its class defines
   * equals, a new callback object on each build counts as a change.
   */
  public NullaryFunction<Unit> onLoginClicked;

  @Override
  public void setDataBindingVariables(ViewDataBinding binding, com.airbnb.epoxy.EpoxyModel previousModel) {
    // With no same-class model to compare with, the full bind writes all three variables and
    // throws if any is missing from the layout.
    if (!(previousModel instanceof GuestModeItemBindingModel)) {
      setDataBindingVariables(binding);
      return;
    }
    GuestModeItemBindingModel that = (GuestModeItemBindingModel) previousModel;
    // Strings compare by content, so an equal but newly built message string does not trigger a
    // rewrite; two nulls also count as equal.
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
    onMutation();

    this.buttonLabel = buttonLabel;
    return this;

  }

  /**
   * Sets the layout variable messageBody.
   *
   * @return This model to support chained setter calls.
   */
  public GuestModeItemBindingModel setMessageBody(String messageBody) {
    // onMutation comes before the write, so Epoxy can flag edits made after the model was handed
    // to a controller.
    onMutation();

    this.messageBody = messageBody;
    return this;

  }

  public GuestModeItemBindingModel setBoundListener(com.airbnb.epoxy.OnModelBoundListener<GuestModeItemBindingModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> boundListener) {
    onMutation();
    this.boundListener = boundListener;
    return this;
  }

  /**
   * Sets the layout variable onLoginClicked.
   *
   * @return This model to support chained setter calls.
   */
  public GuestModeItemBindingModel setOnLoginClicked(NullaryFunction<Unit> onLoginClicked) {
    onMutation();

    this.onLoginClicked = onLoginClicked;
    return this;

  }

  @Override
  public void handlePostBind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder object, int position) {
    com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder = (com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder) object;
    if (boundListener != null) {
      // Runs before the check, so changing the model inside the listener fails the check with the
      // during-bind message.
      boundListener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController modelCollector) {
    super.addTo(modelCollector);
    // Captures the state that handlePreBind and handlePostBind later compare against.
    addWithDebugValidation(modelCollector);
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
    int result = super.hashCode();
    // Example: with no listener and super.hashCode() equal to h, result is 31h. The three zero
    // steps raise it to 31^4 × h = 923521h before the string and callback hashes are folded in.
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
  public int getDefaultLayout() {
    return 2131558606;
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding binding) {
    // Variables are set in a fixed order: messageBody, buttonLabel, onLoginClicked. A missing
    // variable throws before the later ones are set.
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
  public com.airbnb.epoxy.EpoxyModel id(long id) {
    super.id(id);
    return this;

  }

  @Override
  public String toString() {
    return "GuestModeItemBindingModel_{"
        + "messageBody=" + messageBody
        + ", " + "buttonLabel=" + buttonLabel
        + "}" + super.toString();
  }


  @Override
  public void unbind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder) {
    super.unbind((com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder) holder);
  }

}
