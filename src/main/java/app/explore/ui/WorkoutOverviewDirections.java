/*
 * Passes a WorkoutSerial to the workout overview action. The constructor puts it in the map under
 * "workoutExtra", and getArguments writes it into a Bundle as Parcelable or Serializable,
 * depending on how WorkoutSerial is declared. equals, hashCode and toString read it through
 * getWorkoutExtra alongside the fixed action id.
 */
package app.explore.ui;

import nl.syrirel.app.R;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import nl.syrirel.domain.training.model.WorkoutSerial;

public final class WorkoutOverviewDirections implements NavDirections {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public WorkoutOverviewDirections(@NonNull WorkoutSerial workoutExtra) {
    this.arguments.put("workoutExtra", workoutExtra);
  }

  @Override
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle getArguments() {
    Bundle __outBundle = new Bundle();
    if (arguments.containsKey("workoutExtra")) {
      WorkoutSerial workoutExtra = (WorkoutSerial) arguments.get("workoutExtra");
      if (Parcelable.class.isAssignableFrom(WorkoutSerial.class) || workoutExtra == null) {
        __outBundle.putParcelable("workoutExtra", Parcelable.class.cast(workoutExtra));
      } else if (Serializable.class.isAssignableFrom(WorkoutSerial.class)) {
        // Taken when WorkoutSerial is Serializable but not Parcelable; the Bundle then holds the
        // object by Java serialization.
        __outBundle.putSerializable("workoutExtra", Serializable.class.cast(workoutExtra));
      } else {
        throw new UnsupportedOperationException(WorkoutSerial.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __outBundle;
  }

  @Override
  public int getActionId() {
    return R.id.action_toWorkoutOverviewActivity;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public WorkoutSerial getWorkoutExtra() {
    // The cast is unchecked at compile time; a value of another type put into the public map fails
    // here with ClassCastException.
    return (WorkoutSerial) arguments.get("workoutExtra");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    WorkoutOverviewDirections that = (WorkoutOverviewDirections) object;
    if (arguments.containsKey("workoutExtra") != that.arguments.containsKey("workoutExtra")) {
      return false;
    }
    if (getWorkoutExtra() != null ? !getWorkoutExtra().equals(that.getWorkoutExtra()) : that.getWorkoutExtra() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // The value's hash is folded in before the action id, so the order of these two steps fixes
    // the resulting number.
    result = 31 * result + (getWorkoutExtra() != null ? getWorkoutExtra().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionToWorkoutOverviewActivity(actionId=" + getActionId() + "){"
        + "workoutExtra=" + getWorkoutExtra()
        + "}";
  }
}
