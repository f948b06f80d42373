/*
 * Holds two navigation actions leaving the schedule screen. Each keeps its arguments in a raw
 * HashMap keyed by argument name; getArguments turns that map into a Bundle, writing a value as
 * Parcelable or Serializable depending on its declared class, and equals, hashCode and toString
 * read the same map. ScheduleToNewFeatures takes one required model in its constructor, while
 * ActionToProfile starts empty and fills in defaults when the Bundle is built.
 */
package nl.syrirel.app.classes.schedule;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import nl.syrirel.presentation.newfeatures.model.NewFeaturesUIModel;
import nl.syrirel.presentation.user.profile.model.ProfileOrigin;
import util.HashCodes;

public final class ScheduleDirections {

  public static final class ScheduleToNewFeatures implements NavDirections {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public ScheduleToNewFeatures(@NonNull NewFeaturesUIModel extraNewFeatures) {
      // @NonNull is not enforced at runtime, so this check rejects a null model before it reaches
      // the map.
      if (extraNewFeatures == null) {
        throw new IllegalArgumentException(
            "Argument \"extra_new_features\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("extra_new_features", extraNewFeatures);
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("extra_new_features")) {
        NewFeaturesUIModel extraNewFeatures = (NewFeaturesUIModel) arguments.get(
            "extra_new_features");
        Class extraNewFeaturesParcelableClass = (Class) NewFeaturesUIModel.class;
        // The branch follows the declared class, not the runtime value; a null value goes through
        // putParcelable because Parcelable.class.cast(null) returns null without a type check.
        if (Parcelable.class.isAssignableFrom(extraNewFeaturesParcelableClass)
            || extraNewFeatures == null) {
          __result.putParcelable("extra_new_features",
              (Parcelable) Parcelable.class.cast(extraNewFeatures));
        } else if (Serializable.class.isAssignableFrom(extraNewFeaturesParcelableClass)) {
          __result.putSerializable("extra_new_features",
              (Serializable) Serializable.class.cast(extraNewFeatures));
        } else {
          // Reached only if NewFeaturesUIModel is neither Parcelable nor Serializable, so the
          // failure shows up when the Bundle is built, not at construction.
          throw new UnsupportedOperationException(NewFeaturesUIModel.class.getName()
              + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Fixed action id passed to navigation; it is also mixed into hashCode.
      return 2131361887;
    }

    @SuppressWarnings("unchecked")

    @NonNull
    public NewFeaturesUIModel getExtraNewFeatures() {
      return (NewFeaturesUIModel) arguments.get("extra_new_features");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ScheduleToNewFeatures that = (ScheduleToNewFeatures) object;
      // Key presence is compared before values, so a map holding the key with null differs from
      // one lacking it.
      if (arguments.containsKey("extra_new_features") != that.arguments.containsKey(
          "extra_new_features")) {
        return false;
      }
      if (getExtraNewFeatures() != null ? !getExtraNewFeatures().equals(
          that.getExtraNewFeatures()) : that.getExtraNewFeatures() != null) {
        return false;
      }
      return true;
    }

    @SuppressWarnings("unchecked")
    @Override
    public int hashCode() {
      // Hashes the model's getFeatures() value rather than the whole model, then combines it with
      // the action id through HashCodes.combine.
      return HashCodes.combine(31,
          getExtraNewFeatures() != null ? getExtraNewFeatures().getFeatures().hashCode() : 0, 31,
          getActionId());
    }

    @SuppressWarnings("unchecked")
    @Override
    public String toString() {
      return "ActionToNewFeatures(actionId=" + getActionId() + "){"
          + "extraNewFeatures=" + getExtraNewFeatures()
          + "}";
    }
  }

  /**
   * Action with three optional arguments: origin, deeplink and url. No constructor fills the map,
   * so values come only from direct puts into arguments, and each absent one gets a default in
   * getArguments.
   */
  public static final class ActionToProfile implements NavDirections {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("origin")) {
        ProfileOrigin origin = (ProfileOrigin) arguments.get("origin");
        Class originParcelableClass = (Class) ProfileOrigin.class;
        if (Parcelable.class.isAssignableFrom(originParcelableClass) || origin == null) {
          __result.putParcelable("origin", (Parcelable) Parcelable.class.cast(origin));
        } else if (Serializable.class.isAssignableFrom(originParcelableClass)) {
          __result.putSerializable("origin", (Serializable) Serializable.class.cast(origin));
        } else {
          throw new UnsupportedOperationException(ProfileOrigin.class.getName()
              + " must implement Parcelable or Serializable or must be an Enum.");
        }
      } else {
        // Absent origin defaults to ProfileOrigin.Book, written with putSerializable.
        __result.putSerializable("origin", ProfileOrigin.Book);
      }
      if (arguments.containsKey("deeplink")) {
        __result.putString("deeplink", (String) arguments.get("deeplink"));
      } else {
        // Absent deeplink and url are still written, as null strings, so the Bundle always holds
        // both keys.
        __result.putString("deeplink", null);
      }
      if (arguments.containsKey("url")) {
        __result.putString("url", (String) arguments.get("url"));
      } else {
        __result.putString("url", null);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return 2131361890;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getDeeplink() {
      return (String) arguments.get("deeplink");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ProfileOrigin getOrigin() {
      // Reads the map directly, so the Book default from getArguments is not applied here; with no
      // origin put, this returns null.
      return (ProfileOrigin) arguments.get("origin");
    }

    @SuppressWarnings("unchecked")
    @Nullable
    public String getUrl() {
      return (String) arguments.get("url");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionToProfile that = (ActionToProfile) object;
      // Example: one instance with deeplink put as null and one with no deeplink key both return
      // null from getDeeplink, yet equals returns false at the deeplink presence check.
      if (arguments.containsKey("origin") != that.arguments.containsKey("origin")) {
        return false;
      }
      if (getOrigin() != null ? !getOrigin().equals(that.getOrigin())
          : that.getOrigin() != null) {
        return false;
      }
      if (arguments.containsKey("deeplink") != that.arguments.containsKey("deeplink")) {
        return false;
      }
      if (getDeeplink() != null ? !getDeeplink().equals(that.getDeeplink())
          : that.getDeeplink() != null) {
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

    @SuppressWarnings("unchecked")
    @Override
    public int hashCode() {
      // Computes ((origin + 31) * 31 + deeplink) * 31 inline, the usual 31-multiplier accumulation
      // from 1 ready for the url term; with all three null the first argument is 31 * 31 * 31 =
      // 29791.
      return HashCodes.combine(
          (((getOrigin() != null ? getOrigin().hashCode() : 0) + 31) * 31
              + (getDeeplink() != null ? getDeeplink().hashCode() : 0)) * 31,
          getUrl() != null ? getUrl().hashCode() : 0, 31, getActionId());
    }

    @SuppressWarnings("unchecked")
    @Override
    public String toString() {
      return "ActionToProfile(actionId=" + getActionId() + "){"
          + "origin=" + getOrigin()
          + ", deeplink=" + getDeeplink()
          + ", url=" + getUrl()
          + "}";
    }
  }
}
