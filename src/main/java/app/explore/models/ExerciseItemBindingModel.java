package app.explore.models;

import androidx.annotation.LayoutRes;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.B_2;
import com.airbnb.epoxy.m_2;
import com.airbnb.epoxy.m_2.a_2;
import com.airbnb.epoxy.s_2;
import com.airbnb.epoxy.v_2;
import com.airbnb.epoxy.x_2;

import actions.OverviewAwardsOrPlaygroundAction;
import app.workout.model.WorkoutExerciseItem;

/**
 * Binding model that pushes a WorkoutItem and a click action into its layout.
 */
public final class ExerciseItemBindingModel extends m_2
  implements B_2<a_2>
{
  public WorkoutExerciseItem.WorkoutItem exercise;
  public A7.a_2 onClick;
  
  public ExerciseItemBindingModel() {}
  
  @Override
  public final void A(ViewDataBinding dataBinding, x_2 previousModel) {
    // A null or differently typed previous model forces a full bind through z.
    if (!(previousModel instanceof ExerciseItemBindingModel)) {
      z(dataBinding);
      return;
    }
    ExerciseItemBindingModel that = (ExerciseItemBindingModel)previousModel;
    // Only variables whose values differ from the previous model's are set again.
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
    r();
    this.exercise = exercise;
    return this;
  }

  /**
   * The setter accepts only an OverviewAwardsOrPlaygroundAction, while the public field takes any
   * A7.a_2.
   */
  public final ExerciseItemBindingModel setOnClick(OverviewAwardsOrPlaygroundAction onClick) {
    r();
    this.onClick = onClick;
    return this;
  }

  @Override
  public final void a(int position, Object object) {
    a_2 holder = (a_2)object;
    v(position, "The model was changed during the bind call.");
  }
  
  @Override
  public final void b(int position, Object object) {
    a_2 holder = (a_2)object;
    v(position,"The model was changed between being added to the controller and being bound.");
  }

  @Override
  public final void c(s_2 controller) {
    controller.addInternal(this);
    d(controller);
  }
  
  @Override
  public final boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof ExerciseItemBindingModel)) return false; 
    if (!super.equals(o)) return false;
    ExerciseItemBindingModel that = (ExerciseItemBindingModel)o;
    // Both fields are compared with equals, so a new but equal click object keeps the two models
    // equal.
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
  public final int k() {
    return 2131558566;
  }

  @Override
  public final x_2 n(long id) {
    super.n(id);return this;
  }

  @Override
  public final String toString() {
    // onClick is left out of the text.
    return "ExerciseItemBindingModel_{exercise=" + exercise + "}" + super.toString();
  }

  @Override
  public final void u(Object obj) {
    // A holder that is not an a_2 fails the cast with ClassCastException.
    super.B((a_2)obj);
  }

  @Override
  public final void u(v_2 obj) {
    super.B((a_2)obj);
  }

  @Override
  public final void z(ViewDataBinding dataBinding) {
    // A false return means the layout has no variable for that id. That is raised as
    // IllegalStateException.
    if (!dataBinding.setVariable(16, exercise)) throw new IllegalStateException("The attribute exercise was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    if (!dataBinding.setVariable(38, onClick)) throw new IllegalStateException("The attribute onClick was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
  }
}
