/*
 * Packs one ExploreSeriesUIModel into a navigation request. The constructor stores it under
 * "seriesExtra" in a shared map, and getActionId names the destination action. getArguments copies
 * the map entry into a Bundle for the navigator. equals, hashCode and toString all read the value
 * back through getSeriesExtra, so two instances carrying equal models compare equal.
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

import nl.syrirel.presentation.explore.series.model.ExploreSeriesUIModel;

public final class ExploreSeriesDetailsDirections implements NavDirections {
  /**
   * Keyed by argument name; getArguments, getSeriesExtra and equals all look the value up with the
   * literal "seriesExtra", so a renamed key must change in every one of those places together.
   */
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public ExploreSeriesDetailsDirections(@NonNull ExploreSeriesUIModel seriesExtra) {
    this.arguments.put("seriesExtra", seriesExtra);
  }

  @Override
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle getArguments() {
    Bundle __outBundle = new Bundle();
    if (arguments.containsKey("seriesExtra")) {
      ExploreSeriesUIModel seriesExtra = (ExploreSeriesUIModel) arguments.get("seriesExtra");
      // The test is on the declared class, so it picks the same branch for every instance; a null
      // value also goes through putParcelable, which stores a null entry rather than failing.
      if (Parcelable.class.isAssignableFrom(ExploreSeriesUIModel.class) || seriesExtra == null) {
        __outBundle.putParcelable("seriesExtra", Parcelable.class.cast(seriesExtra));
      } else if (Serializable.class.isAssignableFrom(ExploreSeriesUIModel.class)) {
        __outBundle.putSerializable("seriesExtra", Serializable.class.cast(seriesExtra));
      } else {
        throw new UnsupportedOperationException(ExploreSeriesUIModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __outBundle;
  }

  @Override
  public int getActionId() {
    return R.id.action_toExploreSeriesDetailsActivity;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public ExploreSeriesUIModel getSeriesExtra() {
    return (ExploreSeriesUIModel) arguments.get("seriesExtra");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ExploreSeriesDetailsDirections that = (ExploreSeriesDetailsDirections) object;
    if (arguments.containsKey("seriesExtra") != that.arguments.containsKey("seriesExtra")) {
      return false;
    }
    if (getSeriesExtra() != null ? !getSeriesExtra().equals(that.getSeriesExtra()) : that.getSeriesExtra() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With a null model this gives 31 * (31 * 1 + 0) + actionId, that is 961 + actionId; a
    // non-null model adds 31 times its own hash.
    result = 31 * result + (getSeriesExtra() != null ? getSeriesExtra().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionToExploreSeriesDetailsActivity(actionId=" + getActionId() + "){"
        + "seriesExtra=" + getSeriesExtra()
        + "}";
  }
}
