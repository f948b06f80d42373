/*
 * Builds an Epoxy list item that hands one title string to its layout through a data binding
 * variable. setTitle and setBoundListener call onMutation and return the model for chaining. After
 * addTo, Epoxy binds the title in full, or, on reuse after a same-class model, rewrites it only
 * when the text differs. equals and hashCode cover the title and whether a listener is present,
 * and the pre- and post-bind checks use them to catch edits made after the model was added.
 */
package app.explore.models;

import androidx.annotation.LayoutRes;
import androidx.databinding.ViewDataBinding;


/**
 * Epoxy data binding model that sets the variables of its layout.
 */
public final class HistoryTitleItemBindingModel extends com.airbnb.epoxy.DataBindingEpoxyModel implements com.airbnb.epoxy.GeneratedModel<com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> {
  public com.airbnb.epoxy.OnModelBoundListener<HistoryTitleItemBindingModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> boundListener;

  public String title;

  @Override
  public void setDataBindingVariables(ViewDataBinding binding, com.airbnb.epoxy.EpoxyModel previousModel) {
    // With no same-class previous model, the full bind runs and throws if the layout lacks the
    // title variable.
    if (!(previousModel instanceof HistoryTitleItemBindingModel)) {
      setDataBindingVariables(binding);
      return;
    }
    HistoryTitleItemBindingModel that = (HistoryTitleItemBindingModel) previousModel;
    // Content comparison with null handling. An equal new string is skipped, and so is null
    // replaced by null; null replaced by a string is written, and so is a string replaced by null.
    if ((title != null ? !title.equals(that.title) : that.title != null)) {
      binding.setVariable(71, title);
    }
  }

  public HistoryTitleItemBindingModel setBoundListener(com.airbnb.epoxy.OnModelBoundListener<HistoryTitleItemBindingModel, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder> boundListener) {
    onMutation();
    this.boundListener = boundListener;
    return this;
  }

  /**
   * Sets the layout variable title.
   *
   * @return This model to support chained setter calls.
   */
  public HistoryTitleItemBindingModel setTitle(String title) {
    // onMutation runs before the write, so a title change after addTo can be detected.
    onMutation();

    this.title = title;
    return this;

  }

  @Override
  public void handlePostBind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder object, int position) {
    com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder = (com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder) object;
    if (boundListener != null) {
      // Listener runs before the check, so a title change made inside it fails that check.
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
    addWithDebugValidation(modelCollector);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof HistoryTitleItemBindingModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    HistoryTitleItemBindingModel that = (HistoryTitleItemBindingModel) o;
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((title != null ? !title.equals(that.title) : that.title != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    // placeholder slots that contribute nothing
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    // The title hash is folded in last; a null title adds 0, leaving result at its value after the
    // zero steps.
    result = 31 * result + (title != null ? title.hashCode() : 0);
    return result;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    return 2131558609;
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding binding) {
    // Throws IllegalStateException if the layout declares no variable with this id.
    if(!binding.setVariable(71, title)) {
      throw new IllegalStateException("The attribute title was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");

    }
  }

  @Override
  public HistoryTitleItemBindingModel id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public com.airbnb.epoxy.EpoxyModel id(long id) {
    super.id(id);
    return this;

  }

  @Override
  public String toString() {
    // Prints the title, then the base class's text.
    return "HistoryTitleItemBindingModel_{"
        + "title=" + title
        + "}" + super.toString();
  }


  @Override
  public void unbind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder) {
    super.unbind((com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder) holder);
  }

}
