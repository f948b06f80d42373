/*
 * Builds navigation arguments for the profile action from up to three optional values: an origin,
 * a deeplink string and a url string. No constructor fills the map, so values reach it only
 * through the public arguments field. getArguments then writes every key into the Bundle, using
 * ProfileOrigin.Workouts for a missing origin and null for a missing deeplink or url. The getters
 * and equals read the raw map, so they see absent entries as null rather than as those defaults.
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

import nl.syrirel.presentation.user.profile.model.ProfileOrigin;

public final class ProfileDirections implements NavDirections {
  /**
   * Starts empty; for equals, whether a key is present matters as well as the value it holds.
   */
  public final HashMap arguments = new HashMap();

  @Override
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle getArguments() {
    Bundle __outBundle = new Bundle();
    if (arguments.containsKey("origin")) {
      ProfileOrigin origin = (ProfileOrigin) arguments.get("origin");
      if (Parcelable.class.isAssignableFrom(ProfileOrigin.class) || origin == null) {
        __outBundle.putParcelable("origin", Parcelable.class.cast(origin));
      } else if (Serializable.class.isAssignableFrom(ProfileOrigin.class)) {
        __outBundle.putSerializable("origin", Serializable.class.cast(origin));
      } else {
        throw new UnsupportedOperationException(ProfileOrigin.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // Default origin when the key is absent; the cast throws ClassCastException at run time if
      // ProfileOrigin is not Serializable.
      __outBundle.putSerializable("origin", (Serializable) ProfileOrigin.Workouts);
    }
    if (arguments.containsKey("deeplink")) {
      String deeplink = (String) arguments.get("deeplink");
      __outBundle.putString("deeplink", deeplink);
    } else {
      // Writing an explicit null keeps the key present in the Bundle, so the receiver always finds
      // all three keys, whichever were set.
      __outBundle.putString("deeplink", null);
    }
    if (arguments.containsKey("url")) {
      String url = (String) arguments.get("url");
      __outBundle.putString("url", url);
    } else {
      __outBundle.putString("url", null);
    }
    return __outBundle;
  }

  @Override
  public int getActionId() {
    return R.id.actionToProfile;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public ProfileOrigin getOrigin() {
    // Reads the map only, so when "origin" was never put this returns null; the Workouts default
    // exists only in the Bundle built by getArguments.
    return (ProfileOrigin) arguments.get("origin");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getDeeplink() {
    return (String) arguments.get("deeplink");
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public String getUrl() {
    return (String) arguments.get("url");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ProfileDirections that = (ProfileDirections) object;
    // Each of the three arguments gets the same pair of checks in turn, presence then value; an
    // instance with "url" mapped to null is not equal to one without a "url" key.
    if (arguments.containsKey("origin") != that.arguments.containsKey("origin")) {
      return false;
    }
    if (getOrigin() != null ? !getOrigin().equals(that.getOrigin()) : that.getOrigin() != null) {
      return false;
    }
    if (arguments.containsKey("deeplink") != that.arguments.containsKey("deeplink")) {
      return false;
    }
    if (getDeeplink() != null ? !getDeeplink().equals(that.getDeeplink()) : that.getDeeplink() != null) {
      return false;
    }
    if (arguments.containsKey("url") != that.arguments.containsKey("url")) {
      return false;
    }
    if (getUrl() != null ? !getUrl().equals(that.getUrl()) : that.getUrl() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With all three values null the fold runs 1, 31, 961, 29791, then 31 * 29791 + actionId, that
    // is 923521 + actionId.
    result = 31 * result + (getOrigin() != null ? getOrigin().hashCode() : 0);
    result = 31 * result + (getDeeplink() != null ? getDeeplink().hashCode() : 0);
    result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionToProfile(actionId=" + getActionId() + "){"
        + "origin=" + getOrigin()
        + ", deeplink=" + getDeeplink()
        + ", url=" + getUrl()
        + "}";
  }
}
