/*
 * Holds a workout exercise item and a click callback for one list row and pushes them into a
 * data-binding layout. Callers fill the fields through the chained setters and add the model to a
 * controller with addTo. Binding then calls setDataBindingVariables, either fully or as a diff
 * against the previous model. equals and hashCode cover both fields, so changing either one
 * changes the model's identity for diffing and for the mutation checks run before and after
 * binding.
 */
package app.explore.models;

import androidx.annotation.LayoutRes;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;

import app.workout.model.WorkoutExerciseItem;

public final class ExerciseItemBindingModel extends DataBindingEpoxyModel
  implements GeneratedModel<DataBindingHolder>
{
  /**
   * Bound to variable 16; null is allowed and compares equal only to another null.
   */
  public WorkoutExerciseItem.WorkoutItem exercise;
  public kotlin.jvm.functions.Function0 onClick;
  
  public ExerciseItemBindingModel() {}
  
  @Override
  public final void setDataBindingVariables(ViewDataBinding dataBinding, com.airbnb.epoxy.EpoxyModel previousModel) {
    // A previous model of another type, or null, fails instanceof, so every variable is set from
    // scratch and a missing layout variable throws.
    if (!(previousModel instanceof ExerciseItemBindingModel)) {
      setDataBindingVariables(dataBinding);
      return;
    }
    ExerciseItemBindingModel that = (ExerciseItemBindingModel)previousModel;
    // Only fields whose value differs from the previous model are pushed, so unchanged data is not
    // rebound; the return of setVariable is not checked on this path.
    if (exercise == null? 
      that.exercise != null : 
      !exercise.equals(that.exercise)) {
      dataBinding.setVariable(16, exercise);
    }
    if (onClick == null? 
      that.onClick != null : 
      !onClick.equals(that.onClick)) {
      dataBinding.setVariable(38, onClick);
    }
  }

  public final ExerciseItemBindingModel setExercise(WorkoutExerciseItem.WorkoutItem exercise) {
    // onMutation runs before the write so the base class can reject a change made after the model
    // was added to a controller.
    onMutation();
    this.exercise = exercise;
    return this;
  }

  public final ExerciseItemBindingModel setOnClick(kotlin.jvm.functions.Function0 onClick) {
    onMutation();
    this.onClick = onClick;
    return this;
  }

  @Override
  public final void handlePostBind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder object, int position) {
    DataBindingHolder holder = (DataBindingHolder)object;
    // Fails if the fields changed while binding was in progress, compared against the state
    // captured when the model was added.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }
  
  @Override
  public final void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder object, int position) {
    DataBindingHolder holder = (DataBindingHolder)object;
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public final void addTo(com.airbnb.epoxy.EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state right after it is added; the pre- and post-bind checks compare
    // against that state.
    addWithDebugValidation(controller);
  }
  
  @Override
  public final boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ExerciseItemBindingModel)) return false; 
    if (!super.equals(o)) return false;
    ExerciseItemBindingModel that = (ExerciseItemBindingModel)o;
    if (exercise == null? 
      that.exercise != null : 
      !exercise.equals(that.exercise)) return false; 
    if (onClick == null? 
      that.onClick != null : 
      !onClick.equals(that.onClick)) return false; 
    return true;
  }

  @Override
  public final int hashCode() {
    int result = super.hashCode();
    // 28629151 = 31^5
    result = 28629151 * result + (exercise != null ? exercise.hashCode() : 0);
    result = 31 * result + (onClick != null ? onClick.hashCode() : 0);
    return result;
  }

  @Override
  @LayoutRes
  public final int getDefaultLayout() {
    return 2131558566;
  }

  @Override
  public final EpoxyModel id(long id) {
    super.id(id);return this;
  }

  @Override
  public final String toString() {
    // Only exercise is printed; onClick is left out of the text.
    return "ExerciseItemBindingModel_{exercise=" + exercise + "}" + super.toString();
  }


  @Override
  public final void unbind(com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder obj) {
    super.unbind((DataBindingHolder)obj);
  }

  @Override
  public final void setDataBindingVariables(ViewDataBinding dataBinding) {
    // A false return from setVariable means the layout has no such variable, and that is reported
    // as an IllegalStateException.
    if (!dataBinding.setVariable(16, exercise)) throw new IllegalStateException("The attribute exercise was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    if (!dataBinding.setVariable(38, onClick)) throw new IllegalStateException("The attribute onClick was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
  }
}
