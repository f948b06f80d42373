/*
 * Describes a loading placeholder row whose only data is a top padding value, bound into a
 * data-binding layout for an Epoxy controller. setPaddingTop stores the value after onMutation,
 * and equals and hashCode depend on it and on the base state. On rebind the value is written to
 * variable 59 only when it differs from the previous model's value.
 */
package app.explore.models;

import androidx.annotation.LayoutRes;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

public final class JaldaNiaDetailsTrainingLoadingBindingModel
    extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  /**
   * Boxed Integer, so null counts as different from any number. For example, null following 16
   * triggers a write.
   */
  public Integer paddingTop;

  public JaldaNiaDetailsTrainingLoadingBindingModel() {
    super();
  }

  @Override
  public void setDataBindingVariables(
      ViewDataBinding binding, EpoxyModel<?> previousModel) {
    if (!(previousModel instanceof JaldaNiaDetailsTrainingLoadingBindingModel)) {
      setDataBindingVariables(binding);
      return;
    }
    JaldaNiaDetailsTrainingLoadingBindingModel that = (JaldaNiaDetailsTrainingLoadingBindingModel) previousModel;
    // The null check comes before equals, so the equals call never runs on a null paddingTop.
    if ((paddingTop == null) != (that.paddingTop == null)) {
      binding.setVariable(59, paddingTop);
    } else if (paddingTop != null && !paddingTop.equals(that.paddingTop)) {
      binding.setVariable(59, paddingTop);
    }
  }

  public JaldaNiaDetailsTrainingLoadingBindingModel setPaddingTop(Integer paddingTop) {
    onMutation();
    this.paddingTop = paddingTop;
    return this;
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    // A change made while binding, after the pre-bind check passed, is reported here.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public String toString() {
    return "JaldaNiaDetailsTrainingItemLoadingBindingModel_{"
        + "paddingTop=" + paddingTop
        + "}" + super.toString();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof JaldaNiaDetailsTrainingLoadingBindingModel)) return false;
    if (!super.equals(o)) return false;
    JaldaNiaDetailsTrainingLoadingBindingModel that = (JaldaNiaDetailsTrainingLoadingBindingModel) o;
    return paddingTop != null ? paddingTop.equals(that.paddingTop) : that.paddingTop == null;
  }

  @Override
  public int hashCode() {
    // 28629151 is 31^5
    int result = super.hashCode() * 28629151;
    // With null padding this adds 0, so the hash equals the scaled base hash. A padding of 8 adds
    // Integer.hashCode(8), which is 8.
    result = result + (paddingTop != null ? paddingTop.hashCode() : 0);
    return result;
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    super.unbind(holder);
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    return 2131558622;
  }

  @Override
  public EpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding binding) {
    // When the layout declares no variable for id 59 the bind stops with this exception instead of
    // showing the row without its padding.
    if (!binding.setVariable(59, paddingTop)) {
      throw new IllegalStateException("The attribute paddingTop was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }
}
