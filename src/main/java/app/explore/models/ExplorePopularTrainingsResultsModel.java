/*
 * Describes one list row that shows a trainings header through a data-bound layout, holding a
 * title-hidden flag and a TrainingsHeaderState.TrainingsHeader. Callers fill it with the chained
 * setters, can give it a fixed id, and then add it to an EpoxyController. At bind time the values
 * go into the layout's binding either all at once or, when an older model of this class is passed,
 * only where they differ. equals compares both fields while hashCode mixes the flag with the
 * header's results label, and the base class uses that state to catch changes made after the model
 * was added.
 */
package app.explore.models;

import app.training.content.TrainingsHeaderState;

import androidx.annotation.LayoutRes;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

public final class ExplorePopularTrainingsResultsModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingHolder> {
  public Boolean isTitleHidden;

  public TrainingsHeaderState.TrainingsHeader model;

  @Override
  public final void setDataBindingVariables(ViewDataBinding dataBinding, EpoxyModel previousModel) {
    // A previous model of another class has no comparable values, so every variable is set as in a
    // first bind.
    if (!(previousModel instanceof app.explore.models.ExplorePopularTrainingsResultsModel)) {
      setDataBindingVariables(dataBinding);
      return;
    }
    app.explore.models.ExplorePopularTrainingsResultsModel that = (ExplorePopularTrainingsResultsModel) previousModel;
    // Null-safe inequality: two nulls count as equal and leave the variable untouched, while a
    // null against a value, or two unequal values, rebinds it.
    if (isTitleHidden != null ? !isTitleHidden.equals(that.isTitleHidden) : that.isTitleHidden != null) {
      dataBinding.setVariable(28, isTitleHidden);
    }
    if (model != null ? !model.equals(that.model) : that.model != null) {
      dataBinding.setVariable(34, model);
    }
  }

  public final app.explore.models.ExplorePopularTrainingsResultsModel withTrainingsHeaderId() {
    // Uses a fixed string id, so every model given this id maps to the same row; two such models
    // in one controller would share an id.
    id("TRAININGS_HEADER_ID");
    return this;
  }

  public final app.explore.models.ExplorePopularTrainingsResultsModel setIsTitleHidden(Boolean isTitleHidden) {
    // onMutation runs before the assignment so the base class can refuse the change when the model
    // is already in a controller.
    onMutation();
    this.isTitleHidden = isTitleHidden;
    return this;
  }

  public final app.explore.models.ExplorePopularTrainingsResultsModel setModel(TrainingsHeaderState.TrainingsHeader model) {
    onMutation();
    this.model = model;
    return this;
  }

  @Override
  public final void handlePostBind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder viewHolder, int _epoxy_position) {
    // Runs after binding and fails if the state differs from what was recorded when the model was
    // added, which catches edits made to the model during a bind.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", _epoxy_position);
  }

  @Override
  public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder viewHolder, int _epoxy_position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", _epoxy_position);
  }

  @Override
  public final void addTo(EpoxyController epoxyModels) {
    // super.addTo runs first so the model is in the controller when addWithDebugValidation records
    // its current state for the bind-time checks.
    super.addTo(epoxyModels);
    addWithDebugValidation(epoxyModels);
  }

  @Override
  public final boolean equals(Object _other) {
    if (_other == this) {
      return true;
    }
    if (!(_other instanceof app.explore.models.ExplorePopularTrainingsResultsModel)) {
      return false;
    }
    if (!super.equals(_other)) {
      return false;
    }
    app.explore.models.ExplorePopularTrainingsResultsModel that = (ExplorePopularTrainingsResultsModel) _other;
    if (isTitleHidden != null ? !isTitleHidden.equals(that.isTitleHidden) : that.isTitleHidden != null) {
      return false;
    }
    if (model != null ? !model.equals(that.model) : that.model != null) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // 28629151 is 31^5
    int result = super.hashCode() * 28629151;
    // Example: with base hash h, isTitleHidden TRUE (Boolean hash 1231) and model null, the result
    // is (h * 28629151 + 1231) * 31; int overflow simply wraps.
    result = (result + (isTitleHidden != null ? isTitleHidden.hashCode() : 0)) * 31;
    // Only the header's results label feeds the hash, so its getter is called whenever model is
    // non-null.
    result = result + (model != null ? model.getNumberOfResultsLabel().hashCode() : 0);
    return result;
  }

  @Override
  @LayoutRes
  public final int getDefaultLayout() {
    return 2131558575;
  }

  @Override
  public final EpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public final String toString() {
    return "ExplorePopularTrainingsResultsItemBindingModel_{" + "isTitleHidden=" + isTitleHidden + ", model=" + model + "}" + super.toString();
  }


  @Override
  public final void unbind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder) {
    super.unbind((DataBindingHolder) holder);
  }

  @Override
  public final void setDataBindingVariables(ViewDataBinding dataBinding) {
    // setVariable returns false when the layout declares no variable with this id, and that is
    // turned into an exception naming the attribute.
    if (!dataBinding.setVariable(28, isTitleHidden)) {
      throw new IllegalStateException("The attribute isTitleHidden was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBinding.setVariable(34, model)) {
      throw new IllegalStateException("The attribute model was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }
}
