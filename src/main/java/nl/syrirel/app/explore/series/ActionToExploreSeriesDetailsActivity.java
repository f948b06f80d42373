/*
 * Navigation action to the series details screen carrying one nullable ExploreSeriesUIModel under
 * the key seriesExtra. The constructor always stores the key, and getArguments copies it into a
 * Bundle as Parcelable or Serializable by its declared class; equals, hashCode and toString read
 * the same map, and the key matches the one ExploreSeriesDetailsActivityArgs.fromBundle requires.
 */
package nl.syrirel.app.explore.series;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import nl.syrirel.presentation.explore.series.model.ExploreSeriesUIModel;
import util.HashCodes;

public final class ActionToExploreSeriesDetailsActivity implements NavDirections {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public ActionToExploreSeriesDetailsActivity(@Nullable ExploreSeriesUIModel seriesExtra) {
    // Storing null still creates the key, so getArguments writes it and the receiving fromBundle
    // finds seriesExtra present.
    this.arguments.put("seriesExtra", seriesExtra);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  @Override
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("seriesExtra")) {
      ExploreSeriesUIModel seriesExtra = (ExploreSeriesUIModel) arguments.get("seriesExtra");
      Class seriesExtraParcelableClass = (Class) ExploreSeriesUIModel.class;
      // The declared class decides the branch; a null value is sent through putParcelable, where
      // Parcelable.class.cast(null) yields null.
      if (Parcelable.class.isAssignableFrom(seriesExtraParcelableClass)
          || seriesExtra == null) {
        __result.putParcelable("seriesExtra", (Parcelable) Parcelable.class.cast(seriesExtra));
      } else if (Serializable.class.isAssignableFrom(seriesExtraParcelableClass)) {
        __result.putSerializable("seriesExtra",
            (Serializable) Serializable.class.cast(seriesExtra));
      } else {
        // Thrown only when the model class implements neither interface, at Bundle-building time.
        throw new UnsupportedOperationException(ExploreSeriesUIModel.class.getName()
            + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public int getActionId() {
    // Fixed action id handed to navigation and mixed into hashCode.
    return 2131361874;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public ExploreSeriesUIModel getSeriesExtra() {
    return (ExploreSeriesUIModel) arguments.get("seriesExtra");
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
    ActionToExploreSeriesDetailsActivity that = (ActionToExploreSeriesDetailsActivity) object;
    if (arguments.containsKey("seriesExtra") != that.arguments.containsKey("seriesExtra")) {
      return false;
    }
    // Null-safe value comparison: two null models are equal, a null and non-null pair is not.
    if (getSeriesExtra() != null ? !getSeriesExtra().equals(that.getSeriesExtra())
        : that.getSeriesExtra() != null) {
      return false;
    }
    return true;
  }

  @SuppressWarnings("unchecked")
  @Override
  public int hashCode() {
    return HashCodes.combine(31, getSeriesExtra() != null ? getSeriesExtra().hashCode() : 0, 31,
        getActionId());
  }

  @SuppressWarnings("unchecked")
  @Override
  public String toString() {
    return "ActionToExploreSeriesDetailsActivity(actionId=" + getActionId() + "){"
        + "seriesExtra=" + getSeriesExtra()
        + "}";
  }
}
