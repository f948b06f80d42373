/*
 * Binds an ExploreSeriesFilters value and a click callback into a layout through data binding as
 * an Epoxy list item. Both setters call onMutation before storing. addTo records the model for
 * debug validation, and the pre-bind and post-bind hooks check that its state, as hashCode
 * measures it, has not changed since. Binding either sets both variables with checks, or, after a
 * model of this class, sets only the ones that changed.
 */
package app.explore.models;

import androidx.annotation.LayoutRes;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import explore.ExploreSeriesFilters;

public final class ExploreSeriesTagFilterItemBindingModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
   public ExploreSeriesFilters model;

   public kotlin.jvm.functions.Function0 onFilterClicked;

   @Override
   public final void handlePostBind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder object, int position) {
      DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder)object;
      // Fails when model or onFilterClicked changed during the bind call.
      validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
   }

   @Override
   public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder object, int position) {
      DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder)object;
      validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
   }

   @Override
   public final void addTo(EpoxyController controller) {
      // The parent adds the model first, then Epoxy captures the state that the validate calls
      // compare against.
      super.addTo(controller);
      addWithDebugValidation(controller);
   }

   public final ExploreSeriesTagFilterItemBindingModel model(ExploreSeriesFilters exploreSeriesFilters) {
      // onMutation runs before the assignment, so a model that may no longer change is rejected
      // before its state is altered. onFilterClicked keeps the same order.
      onMutation();
      this.model = exploreSeriesFilters;
      return this;
   }

   public final ExploreSeriesTagFilterItemBindingModel onFilterClicked(kotlin.jvm.functions.Function0 filterClickAction) {
      onMutation();
      this.onFilterClicked = filterClickAction;
      return this;
   }

   @Override
   public final void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previouslyBoundModel) {
      // A null previous model or one of another class makes a diff impossible, so both variables
      // are set through the checked pass.
      if (!(previouslyBoundModel instanceof ExploreSeriesTagFilterItemBindingModel)) {
         setDataBindingVariables(binding);
      } else {
         ExploreSeriesTagFilterItemBindingModel exploreSeriesTagFilterItemBindingModel = (ExploreSeriesTagFilterItemBindingModel)previouslyBoundModel;
         ExploreSeriesFilters exploreSeriesFilters = this.model;
         // Example: with equal filters and a new callback that is not equal to the old one, only
         // variable 43 is set. If both fields are equal, nothing is set and the view keeps what it
         // already shows.
         if ((exploreSeriesFilters != null) ? !exploreSeriesFilters.equals(exploreSeriesTagFilterItemBindingModel.model) : (exploreSeriesTagFilterItemBindingModel.model != null))
            binding.setVariable(34, this.model); 
         kotlin.jvm.functions.Function0 filterClicked = this.onFilterClicked;
         kotlin.jvm.functions.Function0 otherFilterClicked = exploreSeriesTagFilterItemBindingModel.onFilterClicked;
         if ((filterClicked != null) ? !filterClicked.equals(otherFilterClicked) : (otherFilterClicked != null))
            binding.setVariable(43, this.onFilterClicked); 
      } 
   }

   @Override
   @LayoutRes
   public final int getDefaultLayout() {
      // Layout resource that must declare variables 34 and 43.
      return 2131558586;
   }

   @Override
   public final EpoxyModel id(long id) {
      // Returns the model typed as EpoxyModel, so chaining into model or onFilterClicked
      // afterwards needs a cast.
      super.id(id);
      return this;
   }


   @Override
   public final void unbind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder) {
      super.unbind((DataBindingEpoxyModel.DataBindingHolder)holder);
   }

   @Override
   public final void setDataBindingVariables(ViewDataBinding binding) {
      // Variable 34 is set before 43. If the layout lacks 43, variable 34 is already applied when
      // the exception is thrown.
      if (!binding.setVariable(34, this.model))
         throw new IllegalStateException("The attribute model was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout."); 
      if (!binding.setVariable(43, this.onFilterClicked))
         throw new IllegalStateException("The attribute onFilterClicked was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout."); 
   }

   @Override
   public final boolean equals(Object o) {
      if (o == this)
         return true; 
      if (!(o instanceof ExploreSeriesTagFilterItemBindingModel))
         return false; 
      // Parent-class state must match before the two fields are compared.
      if (!super.equals(o))
         return false; 
      ExploreSeriesTagFilterItemBindingModel that = (ExploreSeriesTagFilterItemBindingModel)o;
      if ((this.model != null) ? !this.model.equals(that.model) : (that.model != null))
         return false; 
      if ((this.onFilterClicked != null) ? !this.onFilterClicked.equals(that.onFilterClicked) : (that.onFilterClicked != null))
         return false; 
      return true;
   }

   @Override
   public final int hashCode() {
      // The parent hash is multiplied by 31 to the fifth power, then model is added with weight 31
      // and onFilterClicked with weight 1.
      int result = super.hashCode() * 28629151;
      result = (result + ((this.model != null) ? this.model.hashCode() : 0)) * 31;
      return result + ((this.onFilterClicked != null) ? this.onFilterClicked.hashCode() : 0);
   }

   @Override
   public final String toString() {
      // onFilterClicked is not printed.
      return "ExploreSeriesTagFilterItemBindingModel_{model=" + this.model + "}" + super.toString();
   }
}
