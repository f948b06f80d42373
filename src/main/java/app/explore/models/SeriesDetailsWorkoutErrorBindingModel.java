/*
 * Epoxy row model for an error state in series details. It pushes an icon, a message and a button
 * label held as Integer values, two spacing values and a retry callback into a data-binding
 * layout. The full bind sets eight layout variables, two of them always to null, and throws if the
 * layout lacks any. The diffing bind compares against a previous model of this class and rewrites
 * only the six field-backed variables that changed. equals, hashCode and the pre/post-bind checks
 * cover those six fields, which are assigned directly because no setters are declared.
 */
package app.explore.models;

import androidx.annotation.LayoutRes;
import androidx.databinding.ViewDataBinding;

import app.callbacks.NullaryFunction;
import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

public final class SeriesDetailsWorkoutErrorBindingModel
    extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {

  /**
   * Boxed so that null can be bound. Compared with equals, so two distinct Integer objects with
   * the same value count as unchanged.
   */
  public Integer icon;

  public Integer parentPaddingBottom;

  public Integer iconMarginTop;

  public Integer message;

  public Integer buttonLabel;

  /**
   * Retry callback bound to variable 52. Unless its class overrides equals, a fresh instance
   * counts as a change.
   */
  public NullaryFunction onRetryClicked;

  @Override
  public void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previouslyBoundModel) {
    // With no previous model of this class, the full bind sets every variable and verifies that
    // the layout declares each one.
    if (!(previouslyBoundModel instanceof SeriesDetailsWorkoutErrorBindingModel)) {
      setDataBindingVariables(binding);
      return;
    }
    SeriesDetailsWorkoutErrorBindingModel that = (SeriesDetailsWorkoutErrorBindingModel) previouslyBoundModel;

    // Each field is rewritten only when it differs from the previous model's value under the
    // null-safe test. Variables 60 and 63 have no backing field and are never revisited here.
    if (icon != null ? !icon.equals(that.icon) : that.icon != null) {
      binding.setVariable(19, icon);
    }

    if (parentPaddingBottom != null ? !parentPaddingBottom.equals(that.parentPaddingBottom) : that.parentPaddingBottom != null) {
      binding.setVariable(61, parentPaddingBottom);
    }

    if (iconMarginTop != null ? !iconMarginTop.equals(that.iconMarginTop) : that.iconMarginTop != null) {
      binding.setVariable(20, iconMarginTop);
    }

    if (message != null ? !message.equals(that.message) : that.message != null) {
      binding.setVariable(32, message);
    }

    if (buttonLabel != null ? !buttonLabel.equals(that.buttonLabel) : that.buttonLabel != null) {
      binding.setVariable(10, buttonLabel);
    }

    if (onRetryClicked != null ? !onRetryClicked.equals(that.onRetryClicked) : that.onRetryClicked != null) {
      binding.setVariable(52, onRetryClicked);
    }
  }

  @Override
  public void handlePostBind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder object, int position) {
    // After binding, the hash recorded at addTo must still match, so a field written during the
    // bind is reported for this position.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController controller) {
    super.addTo(controller);
    // Registers the model for the debug checks that compare its hash before and after binding.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SeriesDetailsWorkoutErrorBindingModel)) return false;
    // The base comparison covers identity such as the id, so matching fields under different ids
    // are still unequal.
    if (!super.equals(o)) return false;
    SeriesDetailsWorkoutErrorBindingModel that = (SeriesDetailsWorkoutErrorBindingModel) o;

    if (icon != null ? !icon.equals(that.icon) : that.icon != null) return false;
    if (parentPaddingBottom != null ? !parentPaddingBottom.equals(that.parentPaddingBottom) : that.parentPaddingBottom != null) return false;
    if (iconMarginTop != null ? !iconMarginTop.equals(that.iconMarginTop) : that.iconMarginTop != null) return false;
    if (message != null ? !message.equals(that.message) : that.message != null) return false;
    if (buttonLabel != null ? !buttonLabel.equals(that.buttonLabel) : that.buttonLabel != null) return false;
    if (onRetryClicked != null ? !onRetryClicked.equals(that.onRetryClicked) : that.onRetryClicked != null) return false;

    return true;
  }

  @Override
  public int hashCode() {
    // Null fields add 0 at their step, so a null message and an Integer holding 0 hash alike while
    // equals still separates them. Any int overflow simply wraps.
    int result = super.hashCode();
    // 28629151 == 31^5, 961 == 31^2
    result = 28629151 * result + (icon != null ? icon.hashCode() : 0);
    result = 961 * result + (parentPaddingBottom != null ? parentPaddingBottom.hashCode() : 0);
    result = 31 * result + (iconMarginTop != null ? iconMarginTop.hashCode() : 0);
    result = 31 * result + (message != null ? message.hashCode() : 0);
    result = 31 * result + (buttonLabel != null ? buttonLabel.hashCode() : 0);
    result = 961 * result + (onRetryClicked != null ? onRetryClicked.hashCode() : 0);
    return result;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // Layout resource inflated for the error row; it must declare all eight variable ids bound
    // below.
    return 2131558641;
  }

  @Override
  public EpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public String toString() {
    return "SeriesDetailsWorkoutErrorBindingModel_{"
        + "icon=" + icon
        + ", parentMarginTop=" + null
        + ", parentPaddingBottom=" + parentPaddingBottom
        + ", iconMarginTop=" + iconMarginTop
        + ", message=" + message
        + ", buttonLabel=" + buttonLabel
        + ", retryButtonVisibility=" + null
        + "}"
        + super.toString();
  }


  @Override
  public void unbind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder) {
    super.unbind((DataBindingEpoxyModel.DataBindingHolder) holder);
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding binding) {
    if (!binding.setVariable(19, icon)) {
      throw new IllegalStateException("The attribute icon was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }

    // Variable 60 always receives null. The layout must still declare it or this bind throws, and
    // no field can change it afterwards.
    if (!binding.setVariable(60, null)) {
      throw new IllegalStateException("The attribute parentMarginTop was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }

    if (!binding.setVariable(61, parentPaddingBottom)) {
      throw new IllegalStateException("The attribute parentPaddingBottom was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }

    if (!binding.setVariable(20, iconMarginTop)) {
      throw new IllegalStateException("The attribute iconMarginTop was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }

    if (!binding.setVariable(32, message)) {
      throw new IllegalStateException("The attribute message was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }

    if (!binding.setVariable(10, buttonLabel)) {
      throw new IllegalStateException("The attribute buttonLabel was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }

    // Variable 63 likewise always receives null and is left untouched by the diffing bind.
    if (!binding.setVariable(63, null)) {
      throw new IllegalStateException("The attribute retryButtonVisibility was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }

    // Bound last, so any missing earlier variable throws before the callback is set.
    if (!binding.setVariable(52, onRetryClicked)) {
      throw new IllegalStateException("The attribute onRetryClicked was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }
}
