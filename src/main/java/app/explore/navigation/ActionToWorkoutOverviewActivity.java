/*
 * Describes a navigation action carrying a workout model. The constructor puts it into an
 * arguments map, getArguments writes it into a Bundle as a Parcelable or Serializable entry
 * depending on what WorkoutSerial implements, and getActionId returns a fixed resource id. equals,
 * hashCode and toString are derived from the stored workout and that action id.
 */
package app.explore.navigation;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import nl.syrirel.domain.training.model.WorkoutSerial;

public final class ActionToWorkoutOverviewActivity implements NavDirections {
    public final HashMap arguments;

    public ActionToWorkoutOverviewActivity(WorkoutSerial workoutExtra) {
        HashMap hashMap = new HashMap();
        this.arguments = hashMap;
        // Stored as given, with no null check before it goes into the map.
        hashMap.put("workoutExtra", workoutExtra);
    }

    @Override // androidx.navigation.NavDirections
    @NonNull
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("workoutExtra")) {
            WorkoutSerial workoutSerial = (WorkoutSerial) this.arguments.get("workoutExtra");
            // The Parcelable test comes before the Serializable one, and a null workout takes this
            // branch too, because casting null succeeds and a null entry is stored.
            if (Parcelable.class.isAssignableFrom(WorkoutSerial.class) || workoutSerial == null) {
                __result.putParcelable("workoutExtra", (Parcelable) Parcelable.class.cast(workoutSerial));
            } else if (Serializable.class.isAssignableFrom(WorkoutSerial.class)) {
                __result.putSerializable("workoutExtra", (Serializable) Serializable.class.cast(workoutSerial));
            } else {
                // Thrown only for a non-null workout whose class implements neither interface; the
                // decision rests on WorkoutSerial.class, not on the runtime object.
                throw new UnsupportedOperationException(WorkoutSerial.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @Override // androidx.navigation.NavDirections
    public int getActionId() {
        return 2131361901;
    }

    @NonNull
    public WorkoutSerial getWorkoutExtra() {
        return (WorkoutSerial) this.arguments.get("workoutExtra");
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ActionToWorkoutOverviewActivity that = (ActionToWorkoutOverviewActivity) object;
        // Comparing key presence first means a map without the key never equals one that has it,
        // whatever the getters return.
        if (this.arguments.containsKey("workoutExtra") != that.arguments.containsKey("workoutExtra")) {
            return false;
        }
        if (getWorkoutExtra() != null) {
            if (!getWorkoutExtra().equals(that.getWorkoutExtra())) {
                return false;
            }
        } else if (that.getWorkoutExtra() != null) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // With a null workout the first term is 0, so the result is 31 times 31, 961, plus the
        // action id; otherwise the workout's hash is added before multiplying.
        return (((getWorkoutExtra() != null ? getWorkoutExtra().hashCode() : 0) + 31) * 31) + getActionId();
    }

    public String toString() {
        return "ActionToWorkoutOverviewActivity(actionId=" + getActionId() + "){workoutExtra=" + getWorkoutExtra() + "}";
    }
}
