/*
 * Navigation directions with a fixed action id and one argument, origin, which the constructor
 * sets to ScheduleOrigin.Home. The map holds the value, getOrigin reads it back, and getArguments
 * packs it into a Bundle. equals and hashCode depend only on origin and the constant id, so
 * instances left as constructed compare equal.
 */
package history2;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import nl.syrirel.presentation.training.classes.schedule.model.ScheduleOrigin;

public final class ScheduleHistoryDirections implements NavDirections {
  /**
   * The map is raw, public and mutable, so entries can be replaced or removed after construction.
   * A removed origin makes getOrigin return null and makes getArguments return an empty Bundle.
   */
  public final HashMap arguments = new HashMap();

  public ScheduleHistoryDirections() {
    ScheduleOrigin origin = ScheduleOrigin.Home;
    this.arguments.put("origin", origin);
  }

  @NonNull
  public ScheduleOrigin getOrigin() {
    return (ScheduleOrigin) this.arguments.get("origin");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    } else if (object != null && ScheduleHistoryDirections.class == object.getClass()) {
      ScheduleHistoryDirections that = (ScheduleHistoryDirections) object;
      // Key presence is compared first, so a removed origin does not equal one explicitly set to
      // null.
      if (this.arguments.containsKey("origin")
          != that.arguments.containsKey("origin")) {
        return false;
      } else {
        return (this.getOrigin() != null ?
            this.getOrigin().equals(that.getOrigin()) : that.getOrigin() == null)
            ;
      }
    } else {
      return false;
    }
  }

  @Override
  public int getActionId() {
    // The same literal appears again in hashCode and toString, so changing the id means changing
    // all three.
    return (2131361865);
  }

  @Override
  @NonNull
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (this.arguments.containsKey("origin")) {
      ScheduleOrigin origin = (ScheduleOrigin) this.arguments.get("origin");
      // The Bundle method is chosen from the declared type. A Parcelable type, or a null value,
      // uses putParcelable; otherwise Serializable is used. Enums implement Serializable, so an
      // enum that is not Parcelable takes the second path.
      if (Parcelable.class.isAssignableFrom(ScheduleOrigin.class) || origin == null) {
        __result.putParcelable("origin", (Parcelable) Parcelable.class.cast(origin));
      } else if (Serializable.class.isAssignableFrom(ScheduleOrigin.class)) {
        __result.putSerializable("origin", (Serializable) Serializable.class.cast(origin));
      } else {
        throw new UnsupportedOperationException(ScheduleOrigin.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public int hashCode() {
    // For example, with a null origin this is 31 * 31 + 2131361865 = 961 + 2131361865 =
    // 2131362826. Other origin hashes may wrap around the int range.
    return 31 * (31 + (getOrigin() != null ? getOrigin().hashCode() : 0)) + 2131361865;
  }

  @Override
  public String toString() {
    return "ActionToScheduleFragmentHistory(actionId=2131361865){"
        + "origin=" + getOrigin()
        + "}";
  }
}
