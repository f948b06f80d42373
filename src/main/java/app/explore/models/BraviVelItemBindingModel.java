/*
 * Holds a BraviVelItem and two callbacks and binds them into a data-binding layout as an Epoxy
 * list item. The fluent setters call onMutation before storing. addTo registers the model and lets
 * Epoxy record its state, and handlePreBind and handlePostBind then check that this state has not
 * changed. setDataBindingVariables either sets all three variables with checks, or, when a model
 * of this class was bound before, sets only the variables whose values differ. equals and hashCode
 * cover all three fields, and both the diffing and the change checks depend on them.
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

import app.zenvelor.BraviVelItem;

public final class BraviVelItemBindingModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
   public BraviVelItem model;

   public kotlin.jvm.functions.Function0 onViewClicked;

   public kotlin.jvm.functions.Function1<View, kotlin.Unit> onLike;

   @Override
   public final void handlePostBind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder object, int position) {
      DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder)object;
      // Runs after binding and compares the current state with the state captured in addTo, so a
      // field changed during the bind call fails here.
      validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
   }

   @Override
   public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder object, int position) {
      DataBindingEpoxyModel.DataBindingHolder holder = (DataBindingEpoxyModel.DataBindingHolder)object;
      validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
   }

   @Override
   public final void addTo(EpoxyController controller) {
      // The parent adds the model first, then addWithDebugValidation captures the state that the
      // two validate calls compare against.
      super.addTo(controller);
      addWithDebugValidation(controller);
   }

   /**
    * The argument is a BraviVelItem.BraviVelUIModel but is stored in the wider
    * BraviVelItem field.
    */
   public final BraviVelItemBindingModel setModel(BraviVelItem.BraviVelUIModel braviVelUIModel) {
      // onMutation runs before the assignment, so a model that may no longer change is rejected
      // before its state is altered. The other setters keep the same order.
      onMutation();
      this.model = braviVelUIModel;
      return this;
   }

   public final BraviVelItemBindingModel setOnLike(kotlin.jvm.functions.Function1<View, kotlin.Unit> favouriteTrainingAction) {
      onMutation();
      this.onLike = favouriteTrainingAction;
      return this;
   }

   public final BraviVelItemBindingModel setOnViewClicked(kotlin.jvm.functions.Function0 actionLambda) {
      onMutation();
      this.onViewClicked = actionLambda;
      return this;
   }

   @Override
   public final void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previouslyBoundModel) {
      // A null previous model or one of another class gives nothing to diff against, so every
      // variable goes through the checked full pass. Example: if only onLike differs from the
      // previous model, the else branch calls setVariable once, with 47.
      if (!(previouslyBoundModel instanceof BraviVelItemBindingModel)) {
         setDataBindingVariables(binding);
      } else {
         BraviVelItemBindingModel braviVelItemBindingModel = (BraviVelItemBindingModel)previouslyBoundModel;
         BraviVelItem braviVelItem = this.model;
         // This is a null-safe inequality: null against null counts as unchanged, and null against
         // a value counts as changed. setVariable's result is not checked on this path, so a
         // variable missing from the layout is reported only by the full pass.
         if ((braviVelItem != null) ? !braviVelItem.equals(braviVelItemBindingModel.model) : (braviVelItemBindingModel.model != null))
            binding.setVariable(34, this.model); 
         kotlin.jvm.functions.Function0 viewClickedAction = this.onViewClicked;
         if ((viewClickedAction != null) ? !viewClickedAction.equals(braviVelItemBindingModel.onViewClicked) : (braviVelItemBindingModel.onViewClicked != null))
            binding.setVariable(57, this.onViewClicked); 
         kotlin.jvm.functions.Function1<View, kotlin.Unit> likeAction = this.onLike;
         kotlin.jvm.functions.Function1<View, kotlin.Unit> otherLikeAction = braviVelItemBindingModel.onLike;
         if ((likeAction != null) ? !likeAction.equals(otherLikeAction) : (otherLikeAction != null))
            binding.setVariable(47, this.onLike); 
      } 
   }

   @Override
   @LayoutRes
   public final int getDefaultLayout() {
      // Layout resource inflated for this model; it has to declare variables 34, 57 and 47 or the
      // full pass throws.
      return 2131558645;
   }

   @Override
   public final EpoxyModel id(long id) {
      // Returns this typed as EpoxyModel, so chaining into this class's setters afterwards needs a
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
      // setVariable returns false when the layout has no variable with that id. The first missing
      // variable throws, and any variables before it are already set.
      if (!binding.setVariable(34, this.model))
         throw new IllegalStateException("The attribute model was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout."); 
      if (!binding.setVariable(57, this.onViewClicked))
         throw new IllegalStateException("The attribute onViewClicked was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout."); 
      if (!binding.setVariable(47, this.onLike))
         throw new IllegalStateException("The attribute onLike was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout."); 
   }

   @Override
   public final boolean equals(Object o) {
      if (o == this)
         return true; 
      if (!(o instanceof BraviVelItemBindingModel))
         return false; 
      if (!super.equals(o))
         return false; 
      BraviVelItemBindingModel that = (BraviVelItemBindingModel)o;
      if ((this.model != null) ? !this.model.equals(that.model) : (that.model != null))
         return false; 
      // Callbacks use their own equals. Unless their class overrides it, a new callback instance
      // counts as a change and makes that variable rebind.
      if ((this.onViewClicked != null) ? !this.onViewClicked.equals(that.onViewClicked) : (that.onViewClicked != null))
         return false; 
      if ((this.onLike != null) ? !this.onLike.equals(that.onLike) : (that.onLike != null))
         return false; 
      return true;
   }

   @Override
   public final int hashCode() {
      // 28629151 is 31 to the fifth power, and the three fields then add in with weights 31
      // squared, 31 and 1. Java int overflow wraps silently here.
      int result = super.hashCode() * 28629151;
      result = (result + ((this.model != null) ? this.model.hashCode() : 0)) * 31;
      result = (result + ((this.onViewClicked != null) ? this.onViewClicked.hashCode() : 0)) * 31;
      return result + ((this.onLike != null) ? this.onLike.hashCode() : 0);
   }

   @Override
   public final String toString() {
      // Only model is printed; the two callbacks are left out.
      return "BraviVelItemBindingModel_{model=" + this.model + "}" + super.toString();
   }
}
