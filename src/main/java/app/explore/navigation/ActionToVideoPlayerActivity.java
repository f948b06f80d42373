/*
 * Describes a navigation action carrying a video model. The constructor stores it in an arguments
 * map, getArguments turns it into a Bundle entry whose kind is chosen by the model class's
 * interfaces, and getActionId returns a fixed resource id. equals, hashCode and toString combine
 * the stored model with that action id.
 */
package app.explore.navigation;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import nl.syrirel.presentation.explore.video.model.VideoUIModel;

public final class ActionToVideoPlayerActivity implements NavDirections {
    public final HashMap arguments;

    public ActionToVideoPlayerActivity(VideoUIModel videoExtra) {
        HashMap hashMap = new HashMap();
        this.arguments = hashMap;
        // Null is accepted and stored as is, which is why getVideoExtra can return null.
        hashMap.put("videoExtra", videoExtra);
    }

    @Override // androidx.navigation.NavDirections
    @NonNull
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("videoExtra")) {
            VideoUIModel videoUIModel = (VideoUIModel) this.arguments.get("videoExtra");
            // Parcelable is tried first; a null value also takes this branch, since casting null
            // succeeds and putParcelable then stores a null entry under the key.
            if (Parcelable.class.isAssignableFrom(VideoUIModel.class) || videoUIModel == null) {
                __result.putParcelable("videoExtra", (Parcelable) Parcelable.class.cast(videoUIModel));
            } else if (Serializable.class.isAssignableFrom(VideoUIModel.class)) {
                __result.putSerializable("videoExtra", (Serializable) Serializable.class.cast(videoUIModel));
            } else {
                // Reached only when the value is non-null and VideoUIModel is neither Parcelable
                // nor Serializable; the test is on the class, not the instance.
                throw new UnsupportedOperationException(VideoUIModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @Override // androidx.navigation.NavDirections
    public int getActionId() {
        return 2131361899;
    }

    @Nullable
    public VideoUIModel getVideoExtra() {
        return (VideoUIModel) this.arguments.get("videoExtra");
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ActionToVideoPlayerActivity that = (ActionToVideoPlayerActivity) object;
        if (this.arguments.containsKey("videoExtra") != that.arguments.containsKey("videoExtra")) {
            return false;
        }
        // A null on one side equals only a null on the other; otherwise the models' own equals
        // decides.
        if (getVideoExtra() != null) {
            if (!getVideoExtra().equals(that.getVideoExtra())) {
                return false;
            }
        } else if (that.getVideoExtra() != null) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // A null video contributes 0, so the hash is then 31 times 31, 961, plus the action id.
        return (((getVideoExtra() != null ? getVideoExtra().hashCode() : 0) + 31) * 31) + getActionId();
    }

    public String toString() {
        return "ActionToVideoPlayerActivity(actionId=" + getActionId() + "){videoExtra=" + getVideoExtra() + "}";
    }
}
