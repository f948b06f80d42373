/*
 * Carries one video model as a navigation action. The constructor stores the model under the
 * "videoExtra" key, getActionId reports a fixed action id, and getArguments packs the stored model
 * into a Bundle when navigation runs. equals and hashCode look only at the stored model, so two
 * directions built from equal models count as the same action.
 */
package app.explore.jaldania;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import nl.syrirel.presentation.explore.video.model.VideoUIModel;

public final class ActionToVideoPlayerDirections implements NavDirections {
    /**
     * Keyed by argument name. The constructor puts "videoExtra" even when the model is null, so
     * containsKey is true for every instance built here.
     */
    public final HashMap arguments = new HashMap<>();

    public ActionToVideoPlayerDirections(VideoUIModel model) {
        this.arguments.put("videoExtra", model);
    }

    @Nullable
    public final VideoUIModel getVideoExtra() {
        return (VideoUIModel) this.arguments.get("videoExtra");
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null) {
            Class clazz = o.getClass();
            if (ActionToVideoPlayerDirections.class == clazz) {
                ActionToVideoPlayerDirections other = (ActionToVideoPlayerDirections) o;
                if (this.arguments.containsKey("videoExtra") != other.arguments.containsKey("videoExtra")) {
                    return false;
                }
                // This comparison is null-safe: two null models count as equal, but a null model
                // against a non-null one does not.
                if (getVideoExtra() != null ? !getVideoExtra().equals(other.getVideoExtra()) : other.getVideoExtra() != null) {
                    return false;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final int getActionId() {
        return 2131361899;
    }

    @Override
    @NonNull
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        HashMap arguments = this.arguments;
        if (arguments.containsKey("videoExtra")) {
            VideoUIModel model = (VideoUIModel) arguments.get("videoExtra");
            // A non-null model whose type is not Parcelable takes the Serializable branch. Every
            // other case, including a null model, takes the Parcelable branch, so a null model is
            // stored with putParcelable.
            if (!Parcelable.class.isAssignableFrom(VideoUIModel.class) && model != null) {
                // If the model type has neither interface, it cannot go into a Bundle, so this
                // fails when navigation runs rather than dropping the argument.
                if (!Serializable.class.isAssignableFrom(VideoUIModel.class)) {
                    throw new UnsupportedOperationException(VideoUIModel.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
                }
                bundle.putSerializable("videoExtra", (Serializable) Serializable.class.cast(model));
            } else {
                bundle.putParcelable("videoExtra", (Parcelable) Parcelable.class.cast(model));
            }
        }
        return bundle;
    }

    @Override
    public final int hashCode() {
        // Example: with a null model this is (31 + 0) * 31 + 2131361899, so the fixed action id is
        // folded into every hash.
        return (31 + (getVideoExtra() != null ? getVideoExtra().hashCode() : 0)) * 31 + 2131361899;
    }

    public final String toString() {
        return "ActionToVideoPlayerActivity(actionId=2131361899){videoExtra=" + getVideoExtra() + "}";
    }
}
