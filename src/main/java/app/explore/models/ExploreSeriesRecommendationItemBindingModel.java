/*
 * Holds an ExploreSeriesUIModel, two click callbacks and three nullable widths, and pushes them
 * into data-binding variables of a fixed layout as an Epoxy list item. The three setters run
 * onMutation before storing, while the width fields are assigned directly. addTo records the model
 * for debug validation. handlePreBind and handlePostBind then verify that its state, as hashCode
 * measures it over all six fields, has not changed since. If the previously bound model is of this
 * class, only differing variables are rebound; otherwise the checked full pass sets all six.
 */
package app.explore.models;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import nl.syrirel.presentation.explore.series.model.ExploreSeriesUIModel;

public final class ExploreSeriesRecommendationItemBindingModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
   /**
    * Bound to variable 34 and compared with equals, both in the diff and in the change checks.
    */
   public ExploreSeriesUIModel model;

   public kotlin.jvm.functions.Function0 onItemClicked;

   public View.OnClickListener onFavoriteButtonClicked;

   /**
    * A nullable Integer that has no setter here, so it is set by assigning the field. null is
    * passed to the binding as is and counts as equal only to another null.
    */
   public Integer cardViewWidth;

   public Integer rootContainerWidth;

   public Integer thumbnailWidth;

   @Override
   public final void handlePostBind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder object, int position) {
      DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder)object;
      // Fails if any of the six fields changed during binding, compared with the state captured
      // when the model was added.
      validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
   }

   @Override
   public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder object, int position) {
      DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder)object;
      // The same comparison before binding, so a setter call or field write made after adding is
      // caught before the view sees it.
      validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
   }

   @Override
   public final void addTo(EpoxyController controller) {
      // The parent adds the model to the controller, then addWithDebugValidation captures the
      // state that the two validate calls compare against.
      super.addTo(controller);
      addWithDebugValidation(controller);
   }

   /**
    * onMutation runs before the field is written, so a model that Epoxy no longer allows to change
    * is rejected before its state is altered. The other setters follow the same order.
    */
   public final ExploreSeriesRecommendationItemBindingModel model(ExploreSeriesUIModel model) {
      onMutation();
      this.model = model;
      return this;
   }

   public final ExploreSeriesRecommendationItemBindingModel onFavoriteButtonClicked(View.OnClickListener onFavoriteButtonClicked) {
      onMutation();
      this.onFavoriteButtonClicked = onFavoriteButtonClicked;
      return this;
   }

   public final ExploreSeriesRecommendationItemBindingModel onItemClicked(kotlin.jvm.functions.Function0 onItemClicked) {
      onMutation();
      this.onItemClicked = onItemClicked;
      return this;
   }

   @Override
   public final void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previouslyBoundModel) {
      // Without a previous model of this class, including null, there is nothing to diff against,
      // so all six variables go through the checked pass.
      if (!(previouslyBoundModel instanceof ExploreSeriesRecommendationItemBindingModel)) {
         setDataBindingVariables(binding);
      } else {
         ExploreSeriesRecommendationItemBindingModel exploreSeriesRecommendationItemBindingModel = (ExploreSeriesRecommendationItemBindingModel)previouslyBoundModel;
         ExploreSeriesUIModel exploreSeriesUIModel = this.model;
         // Each block rebinds one variable only if its value differs, compared null-safely.
         // Example: a rebuild that changes only thumbnailWidth from 120 to 160 calls setVariable
         // once, with 70.
         if ((exploreSeriesUIModel != null) ? !exploreSeriesUIModel.equals(exploreSeriesRecommendationItemBindingModel.model) : (exploreSeriesRecommendationItemBindingModel.model != null))
            binding.setVariable(34, this.model); 
         kotlin.jvm.functions.Function0 itemClickedAction = this.onItemClicked;
         if ((itemClickedAction != null) ? !itemClickedAction.equals(exploreSeriesRecommendationItemBindingModel.onItemClicked) : (exploreSeriesRecommendationItemBindingModel.onItemClicked != null))
            binding.setVariable(46, this.onItemClicked); 
         View.OnClickListener onClickListener = this.onFavoriteButtonClicked;
         if ((onClickListener != null) ? !onClickListener.equals(exploreSeriesRecommendationItemBindingModel.onFavoriteButtonClicked) : (exploreSeriesRecommendationItemBindingModel.onFavoriteButtonClicked != null))
            binding.setVariable(40, this.onFavoriteButtonClicked); 
         Integer cardWidth = this.cardViewWidth;
         if ((cardWidth != null) ? !cardWidth.equals(exploreSeriesRecommendationItemBindingModel.cardViewWidth) : (exploreSeriesRecommendationItemBindingModel.cardViewWidth != null))
            binding.setVariable(11, this.cardViewWidth); 
         Integer containerWidth = this.rootContainerWidth;
         if ((containerWidth != null) ? !containerWidth.equals(exploreSeriesRecommendationItemBindingModel.rootContainerWidth) : (exploreSeriesRecommendationItemBindingModel.rootContainerWidth != null))
            binding.setVariable(64, this.rootContainerWidth); 
         Integer thumbWidth = this.thumbnailWidth;
         Integer otherThumbWidth = exploreSeriesRecommendationItemBindingModel.thumbnailWidth;
         if ((thumbWidth != null) ? !thumbWidth.equals(otherThumbWidth) : (otherThumbWidth != null))
            binding.setVariable(70, this.thumbnailWidth); 
      } 
   }

   @Override
   @LayoutRes
   public final int getDefaultLayout() {
      // Layout resource for this card; it must declare variables 34, 46, 40, 11, 64 and 70 for the
      // full pass to succeed.
      return 2131558584;
   }

   @Override
   public final EpoxyModel id(long id) {
      // The return type is EpoxyModel, so chaining into this class's setters afterwards needs a
      // cast.
      super.id(id);
      return this;
   }


   @Override
   public final void unbind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder) {
      super.unbind((DataBindingEpoxyModel.DataBindingHolder)holder);
   }

   @Override
   public final void setDataBindingVariables(ViewDataBinding binding) {
      // Variables are set in field order. The first one the layout lacks makes setVariable return
      // false and throws, and the variables before it stay set on the binding.
      if (!binding.setVariable(34, this.model))
         throw new IllegalStateException("The attribute model was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout."); 
      if (!binding.setVariable(46, this.onItemClicked))
         throw new IllegalStateException("The attribute onItemClicked was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout."); 
      if (!binding.setVariable(40, this.onFavoriteButtonClicked))
         throw new IllegalStateException("The attribute onFavoriteButtonClicked was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout."); 
      if (!binding.setVariable(11, this.cardViewWidth))
         throw new IllegalStateException("The attribute cardViewWidth was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout."); 
      if (!binding.setVariable(64, this.rootContainerWidth))
         throw new IllegalStateException("The attribute rootContainerWidth was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout."); 
      if (!binding.setVariable(70, this.thumbnailWidth))
         throw new IllegalStateException("The attribute thumbnailWidth was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout."); 
   }

   @Override
   public final boolean equals(Object o) {
      if (o == this)
         return true; 
      if (!(o instanceof ExploreSeriesRecommendationItemBindingModel))
         return false; 
      // Parent-class state must match before any field of this class is compared.
      if (!super.equals(o))
         return false; 
      ExploreSeriesRecommendationItemBindingModel that = (ExploreSeriesRecommendationItemBindingModel)o;
      if ((this.model != null) ? !this.model.equals(that.model) : (that.model != null))
         return false; 
      if ((this.onItemClicked != null) ? !this.onItemClicked.equals(that.onItemClicked) : (that.onItemClicked != null))
         return false; 
      if ((this.onFavoriteButtonClicked != null) ? !this.onFavoriteButtonClicked.equals(that.onFavoriteButtonClicked) : (that.onFavoriteButtonClicked != null))
         return false; 
      // Widths compare with Integer.equals, so 120 equals 120 even when the two values are
      // different boxed objects, which == would not guarantee.
      if ((this.cardViewWidth != null) ? !this.cardViewWidth.equals(that.cardViewWidth) : (that.cardViewWidth != null))
         return false; 
      if ((this.rootContainerWidth != null) ? !this.rootContainerWidth.equals(that.rootContainerWidth) : (that.rootContainerWidth != null))
         return false; 
      if ((this.thumbnailWidth != null) ? !this.thumbnailWidth.equals(that.thumbnailWidth) : (that.thumbnailWidth != null))
         return false; 
      return true;
   }

   @Override
   public final int hashCode() {
      // Starts from the parent hash times 31 to the fifth power, then folds in the six fields with
      // a factor of 31 between each, so field order affects the result. Overflow wraps silently.
      int result = super.hashCode() * 28629151;
      result = (result + ((this.model != null) ? this.model.hashCode() : 0)) * 31;
      result = (result + ((this.onItemClicked != null) ? this.onItemClicked.hashCode() : 0)) * 31;
      result = (result + ((this.onFavoriteButtonClicked != null) ? this.onFavoriteButtonClicked.hashCode() : 0)) * 31;
      result = (result + ((this.cardViewWidth != null) ? this.cardViewWidth.hashCode() : 0)) * 31;
      result = (result + ((this.rootContainerWidth != null) ? this.rootContainerWidth.hashCode() : 0)) * 31;
      return result + ((this.thumbnailWidth != null) ? this.thumbnailWidth.hashCode() : 0);
   }

   @Override
   public final String toString() {
      // onItemClicked is the only field left out of the string.
      return "ExploreSeriesRecommendationItemBindingModel_{model=" + this.model + ", onFavoriteButtonClicked=" + this.onFavoriteButtonClicked
          + ", cardViewWidth=" + this.cardViewWidth + ", rootContainerWidth=" + this.rootContainerWidth + ", thumbnailWidth=" + this.thumbnailWidth + "}"
          + super.toString();
   }
}
