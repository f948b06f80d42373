/*
 * Describes a row with no data of its own. It inflates its layout, binds nothing and takes a fixed
 * string id through setTagsHeaderId. The bind hooks check for changes since addTo, and equals and
 * hashCode depend only on the base model.
 */
package app.explore.models;

import androidx.annotation.LayoutRes;
import androidx.databinding.ViewDataBinding;

public final class JaldaNiaDetailsExpectationQuestionItemBindingModel extends com.airbnb.epoxy.DataBindingEpoxyModel implements com.airbnb.epoxy.GeneratedModel<com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> {
  @Override
  public void setDataBindingVariables(ViewDataBinding dataBinding, com.airbnb.epoxy.EpoxyModel previousModel) {
    if (!(previousModel instanceof JaldaNiaDetailsExpectationQuestionItemBindingModel)) {
      setDataBindingVariables(dataBinding);
      return;
    }
  }

  /**
   * The constant id lets this row be matched to itself across rebuilds. Reusing it for two rows in
   * one build would give both the same id.
   */
  public JaldaNiaDetailsExpectationQuestionItemBindingModel setTagsHeaderId() {
    id("TAGS_HEADER_ID");
    return this;
  }

  @Override
  public void handlePostBind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController controller) {
    // Order matters here: the model is added before its state is recorded for the later bind
    // checks.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof JaldaNiaDetailsExpectationQuestionItemBindingModel)) return false;
    if (!super.equals(o)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // four empty slots in the hash (31^4)
    result = 923521 * result;
    return result;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    return 2131558618;
  }

  @Override
  public com.airbnb.epoxy.EpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public String toString() {
    return "JaldaNiaDetailsExpectationQuestionItemBindingModel_{}"
        + super.toString();
  }

  @Override
  public void unbind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder) {
    super.unbind((com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder) holder);
  }


  /**
   * Empty because the layout declares no variables for this row.
   */
  @Override
  public void setDataBindingVariables(ViewDataBinding dataBinding) {
  }
}
