/*
 * Binds a UiState into a layout as an Epoxy list item and lets callers observe bind and unbind
 * through optional listeners. After each bind, handlePostBind calls the bound listener and only
 * then runs the change check, so a listener that mutates the model is caught. unbind notifies the
 * unbound listener after the parent has unbound. Only state is a data-binding variable; the
 * listeners take part in equals and hashCode only through whether they are present.
 */
package app.explore.models;

import androidx.annotation.LayoutRes;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

import app.livedata.UiState;

public final class ExploreTrainDeeplinkItemBindingModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
   /**
    * Optional. When set, it is called with this model, the holder and the position after every
    * bind.
    */
   public OnModelBoundListener<ExploreTrainDeeplinkItemBindingModel, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener;

   public OnModelUnboundListener<ExploreTrainDeeplinkItemBindingModel, DataBindingEpoxyModel.DataBindingHolder> onModelUnboundListener;

   public UiState state;

   @Override
   public final void handlePostBind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder object, int position) {
      DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder)object;
      OnModelBoundListener<ExploreTrainDeeplinkItemBindingModel, DataBindingEpoxyModel.DataBindingHolder> boundListener = this.onModelBoundListener;
      if (boundListener != null)
        boundListener.onModelBound(this, holder, position); 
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
      if (!(previouslyBoundModel instanceof ExploreTrainDeeplinkItemBindingModel)) {
         setDataBindingVariables(binding);
      } else {
         ExploreTrainDeeplinkItemBindingModel exploreTrainDeeplinkItemBindingModel = (ExploreTrainDeeplinkItemBindingModel)previouslyBoundModel;
         UiState uiState = this.state;
         // Only state is diffed. The listeners are not layout variables, so changing them never
         // triggers a setVariable call. null against null counts as unchanged.
         if ((uiState != null) ? !uiState.equals(exploreTrainDeeplinkItemBindingModel.state) : (exploreTrainDeeplinkItemBindingModel.state != null))
            binding.setVariable(67, this.state); 
      } 
   }

   @Override
   @LayoutRes
   public final int getDefaultLayout() {
      // Layout resource that must declare variable 67.
      return 2131558587;
   }

   @Override
   public final EpoxyModel id(long id) {
      super.id(id);
      return this;
   }


   @Override
   public final void unbind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder epoxyHolder) {
      DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder)epoxyHolder;
      // The parent's unbind runs first, so the listener is called only after it has finished.
      super.unbind(holder);
      OnModelUnboundListener<ExploreTrainDeeplinkItemBindingModel, DataBindingEpoxyModel.DataBindingHolder> unboundListener = this.onModelUnboundListener;
      if (unboundListener != null)
        unboundListener.onModelUnbound(this, holder); 
   }

   @Override
   public final void setDataBindingVariables(ViewDataBinding binding) {
      // If the layout has no variable 67, setVariable returns false and this throws.
      if (!binding.setVariable(67, this.state))
         throw new IllegalStateException("The attribute state was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout."); 
   }

   @Override
   public final boolean equals(Object o) {
      if (o == this)
         return true; 
      if (!(o instanceof ExploreTrainDeeplinkItemBindingModel))
         return false; 
      if (!super.equals(o))
         return false; 
      ExploreTrainDeeplinkItemBindingModel that = (ExploreTrainDeeplinkItemBindingModel)o;
      // Listeners are only compared by presence, not by identity
      if ((this.onModelBoundListener == null) != (that.onModelBoundListener == null))
         return false; 
      if ((this.onModelUnboundListener == null) != (that.onModelUnboundListener == null))
         return false; 
      if ((this.state != null) ? !this.state.equals(that.state) : (that.state != null))
         return false; 
      return true;
   }

   @Override
   public final int hashCode() {
      // Listener presence maps to 1 or 0, so the hash agrees with equals, which ignores listener
      // identity. 29791 is 31 cubed, which leaves state with weight 1. Example: two models that
      // differ only in which non-null bound listener they hold get the same hash.
      int result = ((super.hashCode() * 31 + ((this.onModelBoundListener != null) ? 1 : 0)) * 31 + ((this.onModelUnboundListener == null) ? 0 : 1)) * 29791;
      return result + ((this.state != null) ? this.state.hashCode() : 0);
   }

   @Override
   public final String toString() {
      // The listeners are not printed.
      return "ExploreTrainDeeplinkItemBindingModel_{state=" + this.state + "}" + super.toString();
   }
}
