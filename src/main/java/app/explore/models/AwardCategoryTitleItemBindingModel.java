/*
 * Describes one list row that shows a title through data binding, for an Epoxy controller to add,
 * compare and bind. Setters store the title or an optional bound listener after calling
 * onMutation, and the controller uses equals and hashCode to decide whether the row needs
 * rebinding. On rebind, the two-argument setDataBindingVariables writes the title to variable 71
 * only when it differs from the previous model's title. handlePostBind then calls the listener.
 */
package app.explore.models;

import androidx.annotation.LayoutRes;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;


public final class AwardCategoryTitleItemBindingModel
    extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  /**
   * Called after each bind with this model, its holder and the position. Only whether it is set,
   * not which listener it is, takes part in equals and hashCode.
   */
  public OnModelBoundListener<AwardCategoryTitleItemBindingModel, DataBindingEpoxyModel.DataBindingHolder> bindListener;

  public String title;

  public AwardCategoryTitleItemBindingModel() {
    super();
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding binding, EpoxyModel<?> previousModel) {
    // A previous model of another type, or null, says nothing about what the view already shows,
    // so every variable is written.
    if (!(previousModel instanceof AwardCategoryTitleItemBindingModel)) {
      setDataBindingVariables(binding);
      return;
    }
    AwardCategoryTitleItemBindingModel that = (AwardCategoryTitleItemBindingModel) previousModel;
    // The first test catches a switch between null and non-null and the second compares values, so
    // "Gold" following "Gold" skips the write.
    if ((title == null) != (that.title == null)) {
      binding.setVariable(71, title);
    } else if (title != null && !title.equals(that.title)) {
      binding.setVariable(71, title);
    }
  }

  public AwardCategoryTitleItemBindingModel setBindListener(OnModelBoundListener<AwardCategoryTitleItemBindingModel, DataBindingEpoxyModel.DataBindingHolder> bindListener) {
    // onMutation runs before the field changes, so a change to a model that is already added to a
    // controller is reported instead of silently drifting from the state the controller compared.
    onMutation();
    this.bindListener = bindListener;
    return this;
  }

  public AwardCategoryTitleItemBindingModel setTitle(String title) {
    onMutation();
    this.title = title;
    return this;
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    // The controller compared the values this model had when it was added, so any change made
    // since then makes that comparison stale and is reported here.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    // The listener runs before the second check, so a listener that changes this model during
    // binding is also reported.
    if (bindListener != null) {
      bindListener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public String toString() {
    return "AwardCategoryTitleItemBindingModel_{"
        + "title=" + title
        + "}" + super.toString();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof AwardCategoryTitleItemBindingModel)) return false;
    if (!super.equals(o)) return false;
    AwardCategoryTitleItemBindingModel that = (AwardCategoryTitleItemBindingModel) o;
    if ((bindListener == null) != (that.bindListener == null)) return false;
    return title != null ? title.equals(that.title) : that.title == null;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (bindListener != null ? 1 : 0);
    // 923521 is 31^4
    result = 923521 * result + (title != null ? title.hashCode() : 0);
    return result;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    return 2131558551;
  }

  @Override
  public EpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    super.unbind(holder);
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding binding) {
    // setVariable returns false when the layout declares no variable for id 71, and that mismatch
    // becomes an exception instead of a row left without its title.
    if (!binding.setVariable(71, title)) {
      throw new IllegalStateException("The attribute title was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }
}
