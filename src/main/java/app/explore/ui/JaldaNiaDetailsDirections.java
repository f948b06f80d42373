/*
 * Wraps one JaldaNiaProgramUIModel as the argument of a navigation action. The model is put in the
 * arguments map at construction and afterwards only read. getArguments turns it into a Bundle
 * entry under "programExtra", and getProgramExtra returns it cast back. The equality and hash
 * methods compare through that getter together with the fixed action id.
 */
package app.explore.ui;

import nl.syrirel.app.R;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import nl.syrirel.presentation.explore.me.model.JaldaNiaProgramUIModel;

/**
 * Carries the single "programExtra" argument for R.id.action_toJaldaNiaDetailsFragment.
 */
public final class JaldaNiaDetailsDirections implements NavDirections {
  /**
   * Public and mutable, so code outside the class can add, replace or remove "programExtra" after
   * construction; every method reflects the map's current content at the time it is called.
   */
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public JaldaNiaDetailsDirections(@NonNull JaldaNiaProgramUIModel programExtra) {
    this.arguments.put("programExtra", programExtra);
  }

  @Override
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle getArguments() {
    Bundle __outBundle = new Bundle();
    // When the key has been removed from the map, this yields an empty Bundle rather than an
    // error.
    if (arguments.containsKey("programExtra")) {
      JaldaNiaProgramUIModel programExtra = (JaldaNiaProgramUIModel) arguments.get("programExtra");
      if (Parcelable.class.isAssignableFrom(JaldaNiaProgramUIModel.class) || programExtra == null) {
        __outBundle.putParcelable("programExtra", Parcelable.class.cast(programExtra));
      } else if (Serializable.class.isAssignableFrom(JaldaNiaProgramUIModel.class)) {
        __outBundle.putSerializable("programExtra", Serializable.class.cast(programExtra));
      } else {
        // Thrown only when JaldaNiaProgramUIModel implements neither Parcelable nor Serializable.
        // The check looks at the class, not the instance.
        throw new UnsupportedOperationException(JaldaNiaProgramUIModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __outBundle;
  }

  @Override
  public int getActionId() {
    return R.id.action_toJaldaNiaDetailsFragment;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public JaldaNiaProgramUIModel getProgramExtra() {
    return (JaldaNiaProgramUIModel) arguments.get("programExtra");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    JaldaNiaDetailsDirections that = (JaldaNiaDetailsDirections) object;
    // Key presence is compared before the value because a missing key and a key mapped to null
    // both make getProgramExtra return null, and only this check tells them apart.
    if (arguments.containsKey("programExtra") != that.arguments.containsKey("programExtra")) {
      return false;
    }
    if (getProgramExtra() != null ? !getProgramExtra().equals(that.getProgramExtra()) : that.getProgramExtra() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Only the value and the action id go into the hash, not key presence; this stays consistent
    // with equals because equal objects always hold equal values.
    result = 31 * result + (getProgramExtra() != null ? getProgramExtra().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionToJaldaNiaDetailsFragment(actionId=" + getActionId() + "){"
        + "programExtra=" + getProgramExtra()
        + "}";
  }
}
