/*
 * Rebuilds the series details screen's arguments from a Bundle: fromBundle requires the
 * seriesExtra key and copies its value into the arguments map, which the getter, equals, hashCode
 * and toString then read.
 */
package explore.series.ui;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import nl.syrirel.presentation.explore.series.model.ExploreSeriesUIModel;

public final class ExploreSeriesDetailsActivityArgs implements NavArgs {
  /**
   * Raw map from argument key to value; only "seriesExtra" is used here.
   */
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public ExploreSeriesDetailsActivityArgs() {
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static ExploreSeriesDetailsActivityArgs fromBundle(@NonNull Bundle bundle) {
    ExploreSeriesDetailsActivityArgs __result = new ExploreSeriesDetailsActivityArgs();
    // Sets the class loader so the Bundle can rebuild the ExploreSeriesUIModel it holds when the
    // value is read.
    bundle.setClassLoader(ExploreSeriesDetailsActivityArgs.class.getClassLoader());
    if (bundle.containsKey("seriesExtra")) {
      Class seriesExtraParcelableClass = (Class) ExploreSeriesUIModel.class;
      // Checked against the declared model class, not the stored value; a class that is neither
      // Parcelable nor Serializable makes the read fail with UnsupportedOperationException.
      if (Parcelable.class.isAssignableFrom(seriesExtraParcelableClass) || Serializable.class.isAssignableFrom(seriesExtraParcelableClass)) {
        // A key present with a null value is stored as null, which getSeriesExtra then returns.
        ExploreSeriesUIModel seriesExtra = (ExploreSeriesUIModel) bundle.get("seriesExtra");
        __result.arguments.put("seriesExtra", seriesExtra);
      } else {
        throw new UnsupportedOperationException(ExploreSeriesUIModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      // A Bundle without the key is rejected, since no default value exists for it.
      throw new IllegalArgumentException("Required argument \"seriesExtra\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @Nullable

  @SuppressWarnings("unchecked")
  public ExploreSeriesUIModel getSeriesExtra(){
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
    ExploreSeriesDetailsActivityArgs that = (ExploreSeriesDetailsActivityArgs) object;
    // fromBundle either stores the key or throws, so this check matters only when the public map
    // is edited directly.
    if (arguments.containsKey("seriesExtra") != that.arguments.containsKey("seriesExtra")) {
      return false;
    }
    if (getSeriesExtra() != null ? !getSeriesExtra().equals(that.getSeriesExtra()) : that.getSeriesExtra() != null) {
      return false;
    }
    return true;
  }

  @SuppressWarnings("unchecked")
  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getSeriesExtra() != null ? getSeriesExtra().hashCode() : 0);
    return result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public String toString() {
    return "ExploreSeriesDetailsActivityArgs{"
        + "seriesExtra=" + getSeriesExtra()
        + "}";
  }
}
