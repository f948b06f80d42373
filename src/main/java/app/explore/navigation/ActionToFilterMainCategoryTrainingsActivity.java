/*
 * Describes a navigation action carrying a required main category id string. The constructor
 * stores the id in an arguments map, getArguments copies it into a Bundle under the same key, and
 * getActionId returns a fixed resource id; equals, hashCode and toString combine that id and the
 * action id.
 */
package app.explore.navigation;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.util.HashMap;

public final class ActionToFilterMainCategoryTrainingsActivity implements NavDirections {
    public final HashMap arguments;

    public ActionToFilterMainCategoryTrainingsActivity(String mainCategoryIdExtra) {
        HashMap hashMap = new HashMap();
        this.arguments = hashMap;
        if (mainCategoryIdExtra != null) {
            hashMap.put("mainCategoryIdExtra", mainCategoryIdExtra);
            return;
        }
        // Null is refused before the instance can be used, so a freshly built instance always
        // holds a non-null id.
        throw new IllegalArgumentException("Argument \"mainCategoryIdExtra\" is marked as non-null but was passed a null value.");
    }

    @Override // androidx.navigation.NavDirections
    @NonNull
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        // The key check leaves the Bundle empty when the map lacks the id, instead of putting a
        // null string.
        if (this.arguments.containsKey("mainCategoryIdExtra")) {
            __result.putString("mainCategoryIdExtra", (String) this.arguments.get("mainCategoryIdExtra"));
        }
        return __result;
    }

    @Override // androidx.navigation.NavDirections
    public int getActionId() {
        return 2131361877;
    }

    @NonNull
    public String getMainCategoryId() {
        return (String) this.arguments.get("mainCategoryIdExtra");
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ActionToFilterMainCategoryTrainingsActivity that = (ActionToFilterMainCategoryTrainingsActivity) object;
        // Key presence is compared first, so an instance lacking the key never equals one holding
        // it, even if both getters return null.
        if (this.arguments.containsKey("mainCategoryIdExtra") != that.arguments.containsKey("mainCategoryIdExtra")) {
            return false;
        }
        if (getMainCategoryId() != null) {
            if (!getMainCategoryId().equals(that.getMainCategoryId())) {
                return false;
            }
        } else if (that.getMainCategoryId() != null) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Starts from the id's hash, or 0 for null, adds 31, multiplies by 31 and adds the action
        // id; a null id gives 961 plus the action id.
        return (((getMainCategoryId() != null ? getMainCategoryId().hashCode() : 0) + 31) * 31) + getActionId();
    }

    public String toString() {
        return "ActionToFilterMainCategoryTrainingsActivity(actionId=" + getActionId() + "){mainCategoryIdExtra=" + getMainCategoryId() + "}";
    }
}
