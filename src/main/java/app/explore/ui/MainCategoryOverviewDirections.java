/*
 * Carries a MainCategoryUIModel to the category overview destination. The value enters the map in
 * the constructor, and getArguments serialises it into a Bundle under "mainCategoryExtra".
 * getMainCategoryExtra, equals, hashCode and toString all work from that same map entry.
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

import nl.syrirel.presentation.explore.me.model.MainCategoryUIModel;

public final class MainCategoryOverviewDirections implements NavDirections {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public MainCategoryOverviewDirections(@NonNull MainCategoryUIModel mainCategoryExtra) {
    // The @NonNull annotation is only a lint hint; nothing here checks the argument, so a null
    // passed in reaches getArguments and becomes a null Parcelable entry.
    this.arguments.put("mainCategoryExtra", mainCategoryExtra);
  }

  @Override
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle getArguments() {
    Bundle __outBundle = new Bundle();
    if (arguments.containsKey("mainCategoryExtra")) {
      MainCategoryUIModel mainCategoryExtra = (MainCategoryUIModel) arguments.get("mainCategoryExtra");
      // Parcelable is tried first, so a class implementing both interfaces is written with
      // putParcelable; Serializable is only the fallback.
      if (Parcelable.class.isAssignableFrom(MainCategoryUIModel.class) || mainCategoryExtra == null) {
        __outBundle.putParcelable("mainCategoryExtra", Parcelable.class.cast(mainCategoryExtra));
      } else if (Serializable.class.isAssignableFrom(MainCategoryUIModel.class)) {
        __outBundle.putSerializable("mainCategoryExtra", Serializable.class.cast(mainCategoryExtra));
      } else {
        throw new UnsupportedOperationException(MainCategoryUIModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __outBundle;
  }

  @Override
  public int getActionId() {
    return R.id.action_toMainCategoryOverviewFragment;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public MainCategoryUIModel getMainCategoryExtra() {
    return (MainCategoryUIModel) arguments.get("mainCategoryExtra");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        // Comparing exact runtime classes keeps equals symmetric; since the class is final, only
        // other instances of this class can pass.
        return false;
    }
    MainCategoryOverviewDirections that = (MainCategoryOverviewDirections) object;
    if (arguments.containsKey("mainCategoryExtra") != that.arguments.containsKey("mainCategoryExtra")) {
      return false;
    }
    if (getMainCategoryExtra() != null ? !getMainCategoryExtra().equals(that.getMainCategoryExtra()) : that.getMainCategoryExtra() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getMainCategoryExtra() != null ? getMainCategoryExtra().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    // Produces text such as
    // "ActionToMainCategoryOverviewFragment(actionId=<id>){mainCategoryExtra=<model text>}", built
    // from the getter, so a null model prints as "null".
    return "ActionToMainCategoryOverviewFragment(actionId=" + getActionId() + "){"
        + "mainCategoryExtra=" + getMainCategoryExtra()
        + "}";
  }
}
