/*
 * Shows a fixed placeholder layout as an Epoxy list item and has no fields. Nothing is bound into
 * the layout, and equals and hashCode depend only on the type and parent state. The usual add-time
 * recording and the pre-bind and post-bind checks still apply.
 */
package app.explore.models;

import androidx.annotation.LayoutRes;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

public final class SeriesDetailsWorkoutItemLoadingBindingModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
   @Override
   public final void handlePostBind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder object, int position) {
      DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder)object;
      validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
   }

   @Override
   public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder object, int position) {
      DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder)object;
      validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
   }

   @Override
   public final void addTo(EpoxyController controller) {
      super.addTo(controller);
      addWithDebugValidation(controller);
   }

   @Override
   public final void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previouslyBoundModel) {
      // The class has no variables, so nothing is set whatever model was bound before.
      boolean sameModelType = previouslyBoundModel instanceof SeriesDetailsWorkoutItemLoadingBindingModel;
   }

   @Override
   @LayoutRes
   public final int getDefaultLayout() {
      // Layout resource for the placeholder; it needs no data variables, because none is set.
      return 2131558643;
   }

   @Override
   public final EpoxyModel id(long id) {
      super.id(id);
      return this;
   }


   @Override
   public final void unbind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder holder) {
      super.unbind((DataBindingEpoxyModel.DataBindingHolder)holder);
   }

   @Override
   public final void setDataBindingVariables(ViewDataBinding binding) {}

   @Override
   public final boolean equals(Object o) {
     if (o == this)
       return true; 
     if (!(o instanceof SeriesDetailsWorkoutItemLoadingBindingModel))
       return false; 
     // With no fields of its own, parent-class state alone decides equality, so two instances with
     // equal parent state compare equal.
     if (!super.equals(o))
       return false; 
     return true;
   }
   
   @Override
   public final int hashCode() {
     // The parent hash times 31 to the fourth power. This matches equals, since both rest only on
     // parent state.
     return super.hashCode() * 923521;
   }

   @Override
   public final String toString() {
     // The braces are empty because the model has no fields, and the parent's string follows them.
     return "SeriesDetailsWorkoutItemLoadingBindingModel_{}" + super.toString();
   }
}
