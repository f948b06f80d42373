/*
 * Holds a VideoUIModel for the video player action and turns it into a Bundle entry named
 * "videoExtra" when the navigator asks for arguments. The same map entry backs getVideoExtra, and
 * the value plus the action id define equality, hashing and the string form.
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

import nl.syrirel.presentation.explore.video.model.VideoUIModel;

public final class VideoPlayerDirections implements NavDirections {
  public final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  public VideoPlayerDirections(@NonNull VideoUIModel videoExtra) {
    // Stored only here; there is no setter, so after construction only direct edits to the public
    // map change the value.
    this.arguments.put("videoExtra", videoExtra);
  }

  @Override
  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle getArguments() {
    Bundle __outBundle = new Bundle();
    if (arguments.containsKey("videoExtra")) {
      VideoUIModel videoExtra = (VideoUIModel) arguments.get("videoExtra");
      // isAssignableFrom asks whether VideoUIModel itself implements Parcelable, so the outcome
      // depends on the class declaration and not on the object passed in.
      if (Parcelable.class.isAssignableFrom(VideoUIModel.class) || videoExtra == null) {
        __outBundle.putParcelable("videoExtra", Parcelable.class.cast(videoExtra));
      } else if (Serializable.class.isAssignableFrom(VideoUIModel.class)) {
        __outBundle.putSerializable("videoExtra", Serializable.class.cast(videoExtra));
      } else {
        throw new UnsupportedOperationException(VideoUIModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __outBundle;
  }

  @Override
  public int getActionId() {
    // A resource constant from the app's R class, so every instance targets the same action; it
    // also feeds hashCode and toString.
    return R.id.action_toVideoPlayerActivity;
  }

  @SuppressWarnings("unchecked")
  @Nullable
  public VideoUIModel getVideoExtra() {
    return (VideoUIModel) arguments.get("videoExtra");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    VideoPlayerDirections that = (VideoPlayerDirections) object;
    if (arguments.containsKey("videoExtra") != that.arguments.containsKey("videoExtra")) {
      return false;
    }
    // Null-safe comparison: two null values count as equal; otherwise VideoUIModel.equals decides.
    if (getVideoExtra() != null ? !getVideoExtra().equals(that.getVideoExtra()) : that.getVideoExtra() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getVideoExtra() != null ? getVideoExtra().hashCode() : 0);
    result = 31 * result + getActionId();
    return result;
  }

  @Override
  public String toString() {
    return "ActionToVideoPlayerActivity(actionId=" + getActionId() + "){"
        + "videoExtra=" + getVideoExtra()
        + "}";
  }
}
