/*
 * Epoxy row model that feeds one explore-series card's data, two callbacks and three widths into a
 * data-binding layout. Chained setters call onMutation so Epoxy can reject edits once the model is
 * added, and addTo then registers it for debug checks. On bind, the one-argument variant sets all
 * six layout variables and throws if the layout lacks any. The two-argument variant compares
 * against a previous model of this class and rewrites only the variables that differ. equals and
 * hashCode span the same six fields, so diffing and the pre/post-bind state checks see every field
 * change.
 */
package app.explore.models;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.databinding.ViewDataBinding;

import app.callbacks.NullaryFunction;
import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import nl.syrirel.presentation.explore.series.model.ExploreSeriesUIModel;

public final class ExploreSeriesOverviewItemBindingModel
    extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {

  /**
   * Card data bound to layout variable 34; rebinds compare it with equals, so the UI model's own
   * equality decides whether the card is redrawn.
   */
  public ExploreSeriesUIModel model;

  /**
   * Callback taking the clicked View. Unless its class overrides equals, a new instance on each
   * rebuild counts as a change and forces a rebind of variable 47.
   */
  public kotlin.jvm.functions.Function1<View, kotlin.Unit> onLike;

  public NullaryFunction onItemClicked;

  public Integer cardViewWidth;

  public Integer rootContainerWidth;

  public Integer thumbnailWidth;

  @Override
  public void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previouslyBoundModel) {
    // Without a previous model of this exact class there is nothing to diff against, so every
    // variable goes through the full bind, which also checks that the layout declares each one.
    if (!(previouslyBoundModel instanceof ExploreSeriesOverviewItemBindingModel)) {
      setDataBindingVariables(binding);
      return;
    }
    ExploreSeriesOverviewItemBindingModel that = (ExploreSeriesOverviewItemBindingModel) previouslyBoundModel;

    // A field counts as changed when exactly one side is null or both are non-null and unequal:
    // null against null skips, while null against 120 rebinds.
    if (model != null ? !model.equals(that.model) : that.model != null) {
      // The boolean from setVariable is not checked on this path, so a layout missing a variable
      // is only detected by the full bind.
      binding.setVariable(34, model);
    }

    if (onLike != null ? !onLike.equals(that.onLike) : that.onLike != null) {
      binding.setVariable(47, onLike);
    }

    if (onItemClicked != null ? !onItemClicked.equals(that.onItemClicked) : that.onItemClicked != null) {
      binding.setVariable(46, onItemClicked);
    }

    if (cardViewWidth != null ? !cardViewWidth.equals(that.cardViewWidth) : that.cardViewWidth != null) {
      binding.setVariable(11, cardViewWidth);
    }

    if (rootContainerWidth != null ? !rootContainerWidth.equals(that.rootContainerWidth) : that.rootContainerWidth != null) {
      binding.setVariable(64, rootContainerWidth);
    }

    if (thumbnailWidth != null ? !thumbnailWidth.equals(that.thumbnailWidth) : that.thumbnailWidth != null) {
      binding.setVariable(70, thumbnailWidth);
    }
  }

  public ExploreSeriesOverviewItemBindingModel setModel(ExploreSeriesUIModel model) {
    // onMutation runs before the write so Epoxy can reject a change to a model already added to a
    // controller; returning this allows chained calls.
    onMutation();
    this.model = model;
    return this;
  }

  public ExploreSeriesOverviewItemBindingModel setOnLike(kotlin.jvm.functions.Function1<View, kotlin.Unit> onLike) {
    onMutation();
    this.onLike = onLike;
    return this;
  }

  public ExploreSeriesOverviewItemBindingModel setOnItemClicked(NullaryFunction onItemClicked) {
    onMutation();
    this.onItemClicked = onItemClicked;
    return this;
  }

  @Override
  public void handlePostBind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder object, int position) {
    // After binding, the state recorded when the model was added must still match, so code that
    // mutates fields during the bind is reported for this position.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController controller) {
    super.addTo(controller);
    // Registers the model for the debug checks that the pre- and post-bind hooks run against its
    // recorded state.
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ExploreSeriesOverviewItemBindingModel)) return false;
    // The base comparison covers the model's own identity, such as its id, so equal fields with
    // different ids still differ.
    if (!super.equals(o)) return false;
    ExploreSeriesOverviewItemBindingModel that = (ExploreSeriesOverviewItemBindingModel) o;

    if (model != null ? !model.equals(that.model) : that.model != null) return false;
    if (onLike != null ? !onLike.equals(that.onLike) : that.onLike != null) return false;
    if (onItemClicked != null ? !onItemClicked.equals(that.onItemClicked) : that.onItemClicked != null) return false;
    if (cardViewWidth != null ? !cardViewWidth.equals(that.cardViewWidth) : that.cardViewWidth != null) return false;
    if (rootContainerWidth != null ? !rootContainerWidth.equals(that.rootContainerWidth) : that.rootContainerWidth != null) return false;
    if (thumbnailWidth != null ? !thumbnailWidth.equals(that.thumbnailWidth) : that.thumbnailWidth != null) return false;

    return true;
  }

  @Override
  public int hashCode() {
    // Null fields add 0, so a null width and an Integer holding 0 hash alike while equals still
    // tells them apart. With every field null the result is the base hash times 31^10, wrapped to
    // int.
    int result = super.hashCode();
    // 28629151 == 31^5
    result = 28629151 * result + (model != null ? model.hashCode() : 0);
    result = 31 * result + (onLike != null ? onLike.hashCode() : 0);
    result = 31 * result + (onItemClicked != null ? onItemClicked.hashCode() : 0);
    result = 31 * result + (cardViewWidth != null ? cardViewWidth.hashCode() : 0);
    result = 31 * result + (rootContainerWidth != null ? rootContainerWidth.hashCode() : 0);
    result = 31 * result + (thumbnailWidth != null ? thumbnailWidth.hashCode() : 0);
    return result;
  }

  @Override
  @LayoutRes
  public int getDefaultLayout() {
    // Layout resource inflated for this row; it must declare every variable id the full bind sets.
    return 2131558582;
  }

  @Override
  public EpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public String toString() {
    return "ExploreSeriesOverviewItemBindingModel_{"
        + "model=" + model
        + ", cardViewWidth=" + cardViewWidth
        + ", rootContainerWidth=" + rootContainerWidth
        + ", thumbnailWidth=" + thumbnailWidth
        + "}"
        + super.toString();
  }


  @Override
  public void unbind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder) {
    super.unbind((DataBindingEpoxyModel.DataBindingHolder) holder);
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding binding) {
    // setVariable returns false when the layout has no variable with that id. Throwing here turns
    // a model/layout mismatch into an error at the first full bind instead of a row that silently
    // shows nothing.
    if (!binding.setVariable(34, model)) {
      throw new IllegalStateException("The attribute model was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }

    if (!binding.setVariable(47, onLike)) {
      throw new IllegalStateException("The attribute onLike was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }

    if (!binding.setVariable(46, onItemClicked)) {
      throw new IllegalStateException("The attribute onItemClicked was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }

    if (!binding.setVariable(11, cardViewWidth)) {
      throw new IllegalStateException("The attribute cardViewWidth was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }

    if (!binding.setVariable(64, rootContainerWidth)) {
      throw new IllegalStateException("The attribute rootContainerWidth was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }

    if (!binding.setVariable(70, thumbnailWidth)) {
      throw new IllegalStateException("The attribute thumbnailWidth was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }
}
