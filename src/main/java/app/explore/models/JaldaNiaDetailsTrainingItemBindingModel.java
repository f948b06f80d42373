/*
 * Describes a list row that binds a BraviVelUIModel, a top margin and two click callbacks into a
 * data-binding layout for an Epoxy controller. Each setter calls onMutation and stores one field,
 * and equals and hashCode cover all four, so the controller rebinds a row when any of them
 * differs, including a callback that is a different object. On rebind, setDataBindingVariables
 * compares each field with the previous model and writes only the changed ones. A fresh bind
 * writes all four and throws if the layout lacks any.
 */
package app.explore.models;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;


import app.zenvelor.BraviVelItem.BraviVelUIModel;

public final class JaldaNiaDetailsTrainingItemBindingModel
    extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  public BraviVelUIModel model;

  /**
   * Boxed Integer, so null can be passed and is bound as null rather than as 0.
   */
  public Integer marginTop;

  /**
   * Raw Function0 without type arguments, bound to variable 57 and compared with equals like the
   * other fields.
   */
  public kotlin.jvm.functions.Function0 onViewClicked;

  /**
   * Receives the clicked View and is bound to variable 47.
   */
  public kotlin.jvm.functions.Function1<View, kotlin.Unit> onLike;

  public JaldaNiaDetailsTrainingItemBindingModel() {
    super();
  }

  @Override
  public void setDataBindingVariables(
      ViewDataBinding binding, EpoxyModel<?> previousModel) {
    // When there is no previous model of this type, all four variables are written through the
    // single-argument overload.
    if (!(previousModel instanceof JaldaNiaDetailsTrainingItemBindingModel)) {
      setDataBindingVariables(binding);
      return;
    }
    JaldaNiaDetailsTrainingItemBindingModel that = (JaldaNiaDetailsTrainingItemBindingModel) previousModel;
    if ((model == null) != (that.model == null)) {
      binding.setVariable(34, model);
    } else if (model != null && !model.equals(that.model)) {
      binding.setVariable(34, model);
    }
    if ((marginTop == null) != (that.marginTop == null)) {
      binding.setVariable(31, marginTop);
    } else if (marginTop != null && !marginTop.equals(that.marginTop)) {
      binding.setVariable(31, marginTop);
    }
    // Callbacks go through the same null test and then equals. A newly created lambda that does
    // not override equals therefore counts as changed and is rebound even if it behaves the same.
    if ((onViewClicked == null) != (that.onViewClicked == null)) {
      binding.setVariable(57, onViewClicked);
    } else if (onViewClicked != null && !onViewClicked.equals(that.onViewClicked)) {
      binding.setVariable(57, onViewClicked);
    }
    if ((onLike == null) != (that.onLike == null)) {
      binding.setVariable(47, onLike);
    } else if (onLike != null && !onLike.equals(that.onLike)) {
      binding.setVariable(47, onLike);
    }
  }

  public JaldaNiaDetailsTrainingItemBindingModel setMarginTop(Integer marginTop) {
    onMutation();
    this.marginTop = marginTop;
    return this;
  }

  public JaldaNiaDetailsTrainingItemBindingModel setModel(BraviVelUIModel model) {
    onMutation();
    this.model = model;
    return this;
  }

  public JaldaNiaDetailsTrainingItemBindingModel setOnLike(kotlin.jvm.functions.Function1<View, kotlin.Unit> onLike) {
    onMutation();
    this.onLike = onLike;
    return this;
  }

  public JaldaNiaDetailsTrainingItemBindingModel setOnViewClicked(kotlin.jvm.functions.Function0 onViewClicked) {
    onMutation();
    this.onViewClicked = onViewClicked;
    return this;
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    // The controller compared the field values held when this model was added, so a setter call
    // made since then is reported here with the row position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public String toString() {
    return "JaldaNiaDetailsTrainingItemBindingModel_{"
        + "model=" + model
        + ", marginTop=" + marginTop
        + "}" + super.toString();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof JaldaNiaDetailsTrainingItemBindingModel)) return false;
    if (!super.equals(o)) return false;
    JaldaNiaDetailsTrainingItemBindingModel that = (JaldaNiaDetailsTrainingItemBindingModel) o;
    // Returns at the first field that differs. Model, marginTop, both callbacks and the base state
    // must all match for the row to count as unchanged.
    if (model != null ? !model.equals(that.model) : that.model != null) return false;
    if (marginTop != null ? !marginTop.equals(that.marginTop) : that.marginTop != null) return false;
    if (onViewClicked != null ? !onViewClicked.equals(that.onViewClicked) : that.onViewClicked != null) return false;
    return onLike != null ? onLike.equals(that.onLike) : that.onLike == null;
  }

  @Override
  public int hashCode() {
    // 28629151 is 31^5
    int result = super.hashCode() * 28629151;
    // Fields are folded in the order model, marginTop, onViewClicked, onLike, each step
    // multiplying by 31. With all four null and a base hash h, the result is h * 31^8, wrapped to
    // int.
    result = result + (model != null ? model.hashCode() : 0);
    result = 31 * result + (marginTop != null ? marginTop.hashCode() : 0);
    result = 31 * result + (onViewClicked != null ? onViewClicked.hashCode() : 0);
    result = 31 * result + (onLike != null ? onLike.hashCode() : 0);
    return result;
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    super.unbind(holder);
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    return 2131558621;
  }

  @Override
  public EpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding binding) {
    // Each write is checked in a fixed order, so a missing variable for a later field throws after
    // the earlier ones were already set on the binding.
    if (!binding.setVariable(34, model)) {
      throw new IllegalStateException("The attribute model was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(31, marginTop)) {
      throw new IllegalStateException("The attribute marginTop was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(57, onViewClicked)) {
      throw new IllegalStateException("The attribute onViewClicked was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(47, onLike)) {
      throw new IllegalStateException("The attribute onLike was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }
}
