/*
 * Builds one Epoxy list item whose layout receives an icon, a message, a button label, a
 * retry-button visibility and a retry callback as data binding variables. A controller configures
 * the model through chained setters, each of which calls onMutation first, and then adds it with
 * addTo. Epoxy then binds it in one of two ways: in full, or, when the view last showed a model of
 * this same class, by rewriting only the variables whose values differ. equals and hashCode cover
 * every bound value plus whether a bound listener is present, and the pre- and post-bind checks
 * compare that state with the state recorded when the model was added.
 */
package app.explore.models;

import androidx.annotation.LayoutRes;
import androidx.databinding.ViewDataBinding;


/**
 * Epoxy data binding model that sets the variables of its layout.
 */
public final class GenericErrorItemBindingModel extends com.airbnb.epoxy.DataBindingEpoxyModel implements com.airbnb.epoxy.GeneratedModel<com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> {
  /**
   * Optional callback run after each bind. equals and hashCode look only at whether it is set, so
   * swapping one listener for another does not count as a model change.
   */
  public com.airbnb.epoxy.OnModelBoundListener<GenericErrorItemBindingModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> boundListener;

  public Integer icon;

  public Integer message;

  public Integer buttonLabel;

  public Integer retryButtonVisibility;

  public kotlin.jvm.functions.Function0 onRetryClicked;

  @Override
  public void setDataBindingVariables(ViewDataBinding binding, com.airbnb.epoxy.EpoxyModel previousModel) {
    // A previous model of another class, or null, gives nothing to diff against. In that case
    // every variable is written through the full path, which also throws if the layout lacks one.
    if (!(previousModel instanceof GenericErrorItemBindingModel)) {
      setDataBindingVariables(binding);
      return;
    }
    GenericErrorItemBindingModel that = (GenericErrorItemBindingModel) previousModel;
    // Null-safe inequality: two nulls count as equal, so a field that stays null is not rewritten.
    // Unlike in the full bind, the return value of setVariable is ignored here.
    if ((icon != null ? !icon.equals(that.icon) : that.icon != null)) {
      binding.setVariable(19, icon);
    }

    if ((message != null ? !message.equals(that.message) : that.message != null)) {
      binding.setVariable(32, message);
    }

    if ((buttonLabel != null ? !buttonLabel.equals(that.buttonLabel) : that.buttonLabel != null)) {
      binding.setVariable(10, buttonLabel);
    }

    if ((retryButtonVisibility != null ? !retryButtonVisibility.equals(that.retryButtonVisibility) : that.retryButtonVisibility != null)) {
      binding.setVariable(63, retryButtonVisibility);
    }

    // Unless the callback's class defines equals, this compares identity, so a new callback object
    // built on each pass is always rebound.
    if ((onRetryClicked != null ? !onRetryClicked.equals(that.onRetryClicked) : that.onRetryClicked != null)) {
      binding.setVariable(52, onRetryClicked);
    }
  }

  /**
   * Sets the layout variable buttonLabel.
   *
   * @return This model to support chained setter calls.
   */
  public GenericErrorItemBindingModel setButtonLabel(Integer buttonLabel) {
    // Each setter calls onMutation before writing, so Epoxy can report a change made after the
    // model was added to a controller.
    onMutation();

    this.buttonLabel = buttonLabel;
    return this;

  }

  /**
   * Sets the layout variable icon.
   *
   * @return This model to support chained setter calls.
   */
  public GenericErrorItemBindingModel setIcon(Integer icon) {
    onMutation();

    this.icon = icon;
    return this;

  }

  /**
   * Sets the layout variable message.
   *
   * @return This model to support chained setter calls.
   */
  public GenericErrorItemBindingModel setMessage(Integer message) {
    onMutation();

    this.message = message;
    return this;

  }

  /**
   * Sets the layout variable retryButtonVisibility (a View visibility; the button shows when null).
   *
   * @return This model to support chained setter calls.
   */
  public GenericErrorItemBindingModel setRetryButtonVisibility(Integer retryButtonVisibility) {
    onMutation();
    this.retryButtonVisibility = retryButtonVisibility;
    return this;
  }

  public GenericErrorItemBindingModel setBoundListener(com.airbnb.epoxy.OnModelBoundListener<GenericErrorItemBindingModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> boundListener) {
    onMutation();
    this.boundListener = boundListener;
    return this;
  }

  /**
   * Sets the layout variable onRetryClicked.
   *
   * @return This model to support chained setter calls.
   */
  public GenericErrorItemBindingModel setOnRetryClicked(kotlin.jvm.functions.Function0 onRetryClicked) {
    onMutation();

    this.onRetryClicked = onRetryClicked;
    return this;

  }

  @Override
  public void handlePostBind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder object, int position) {
    com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder = (com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder) object;
    if (boundListener != null) {
      // The listener runs before the check below, so a listener that changes this model makes that
      // check fail with the during-bind message.
      boundListener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder object, int position) {
    // Fails if a setter ran after addTo, because the model's state then no longer matches what was
    // recorded when it was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController modelCollector) {
    super.addTo(modelCollector);
    // Records the model's state at add time, giving the pre- and post-bind checks something to
    // compare with.
    addWithDebugValidation(modelCollector);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof GenericErrorItemBindingModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    GenericErrorItemBindingModel that = (GenericErrorItemBindingModel) o;
    // Only the presence of a listener is compared, matching hashCode, which adds 1 or 0 for it.
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((icon != null ? !icon.equals(that.icon) : that.icon != null)) {
      return false;
    }
    if ((message != null ? !message.equals(that.message) : that.message != null)) {
      return false;
    }
    if ((buttonLabel != null ? !buttonLabel.equals(that.buttonLabel) : that.buttonLabel != null)) {
      return false;
    }
    if ((retryButtonVisibility != null ? !retryButtonVisibility.equals(that.retryButtonVisibility) : that.retryButtonVisibility != null)) {
      return false;
    }
    if ((onRetryClicked != null ? !onRetryClicked.equals(that.onRetryClicked) : that.onRetryClicked != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // With a listener set and super.hashCode() equal to h, result becomes 31h + 1. The three steps
    // that add 0 then multiply it by 31 each, giving 29791 × (31h + 1), with int overflow wrapping
    // silently.
    result = 31 * result + (boundListener != null ? 1 : 0);
    // placeholder slots that contribute nothing
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + (icon != null ? icon.hashCode() : 0);
    result = 31 * result + (0);
    result = 31 * result + (message != null ? message.hashCode() : 0);
    result = 31 * result + (buttonLabel != null ? buttonLabel.hashCode() : 0);
    result = 31 * result + (retryButtonVisibility != null ? retryButtonVisibility.hashCode() : 0);
    result = 31 * result + (onRetryClicked != null ? onRetryClicked.hashCode() : 0);
    return result;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // Layout resource used by default; it has to be the layout that declares every variable id
    // bound below.
    return 2131558603;
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding binding) {
    // setVariable returns false when the layout has no variable with that id. The model then
    // throws IllegalStateException instead of leaving part of the layout unbound, and any later
    // variables in this method are not set.
    if(!binding.setVariable(19, icon)) {
      throw new IllegalStateException("The attribute icon was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");

    }
    // Always binds null here, since the model has no field for this variable. The diff bind never
    // writes this id.
    if(!binding.setVariable(60, null)) {
      throw new IllegalStateException("The attribute parentMarginTop was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");

    }
    if(!binding.setVariable(32, message)) {
      throw new IllegalStateException("The attribute message was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");

    }
    if(!binding.setVariable(10, buttonLabel)) {
      throw new IllegalStateException("The attribute buttonLabel was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");

    }
    if(!binding.setVariable(63, retryButtonVisibility)) {
      throw new IllegalStateException("The attribute retryButtonVisibility was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");

    }
    if(!binding.setVariable(52, onRetryClicked)) {
      throw new IllegalStateException("The attribute onRetryClicked was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");

    }
  }

  @Override
  public GenericErrorItemBindingModel id(CharSequence id) {
    // Returns this typed as this class, so setter calls can be chained after it.
    super.id(id);
    return this;
  }

  @Override
  public com.airbnb.epoxy.EpoxyModel id(long id) {
    // Returns this, but typed as EpoxyModel, so a setter called after it needs a cast.
    super.id(id);
    return this;

  }

  @Override
  public String toString() {
    return "GenericErrorItemBindingModel_{"
        + "icon=" + icon
        + ", " + "parentMarginTop=" + "null" + ", "
        + "message=" + message
        + ", " + "buttonLabel=" + buttonLabel
        + ", " + "retryButtonVisibility=" + retryButtonVisibility
        + "}" + super.toString();
  }


  @Override
  public void unbind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder) {
    // Passes straight to the base class; this model keeps no per-view state of its own to clear.
    super.unbind((com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder) holder);
  }

}
