/*
 * Holds the navigation arguments for the home schedule screen in a map keyed by name. The map has
 * a single required entry, a non-null ScheduleOrigin under "origin". fromBundle fills the map from
 * a Bundle and rejects a missing or null origin. Equality, the hash code and the string form are
 * all based on that one entry.
 */
package schedule2;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import nl.syrirel.presentation.training.classes.schedule.model.ScheduleOrigin;

public final class HomeScheduleFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    @NonNull
    public static HomeScheduleFragmentArgs fromBundle(@NonNull Bundle bundle) {
        HomeScheduleFragmentArgs homeScheduleFragmentArgs = new HomeScheduleFragmentArgs();
        // The class loader is set before the bundle is read so that the stored ScheduleOrigin
        // object can be restored.
        bundle.setClassLoader(HomeScheduleFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("origin")) {
            // A ScheduleOrigin that is neither Parcelable nor Serializable cannot be read from a
            // Bundle, so fromBundle fails here before reading anything.
            if (!Parcelable.class.isAssignableFrom(ScheduleOrigin.class) && !Serializable.class.isAssignableFrom(ScheduleOrigin.class)) {
                throw new UnsupportedOperationException(ScheduleOrigin.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
            }
            ScheduleOrigin scheduleOrigin = (ScheduleOrigin) bundle.get("origin");
            // A key that is present but mapped to null is treated as an error, the same as a
            // missing key.
            if (scheduleOrigin != null) {
                homeScheduleFragmentArgs.arguments.put("origin", scheduleOrigin);
            } else {
                throw new IllegalArgumentException("Argument \"origin\" is marked as non-null but was passed a null value.");
            }
        } else {
            // No default value exists, so a bundle without "origin" is rejected outright.
            throw new IllegalArgumentException("Required argument \"origin\" is missing and does not have an android:defaultValue");
        }
        return homeScheduleFragmentArgs;
    }

    @NonNull
    public final ScheduleOrigin getOrigin() {
        return (ScheduleOrigin) this.arguments.get("origin");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || HomeScheduleFragmentArgs.class != obj.getClass()) {
            return false;
        }
        HomeScheduleFragmentArgs homeScheduleFragmentArgs = (HomeScheduleFragmentArgs) obj;
        // One instance having the key while the other lacks it means the two are unequal, even if
        // both lookups would return null.
        if (this.arguments.containsKey("origin") != homeScheduleFragmentArgs.arguments.containsKey("origin")) {
            return false;
        }
        // If both origins are null, the instances are equal. Otherwise the result depends on
        // ScheduleOrigin.equals.
        if (getOrigin() != null) {
            if (getOrigin().equals(homeScheduleFragmentArgs.getOrigin())) {
                return true;
            }
        } else if (homeScheduleFragmentArgs.getOrigin() == null) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 + the origin's hash. For example, a null origin gives 31, and an origin
        // whose hash is 5 gives 36.
        return 31 + (getOrigin() != null ? getOrigin().hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "HomeScheduleFragmentArgs{origin=" + getOrigin() + "}";
    }
}
