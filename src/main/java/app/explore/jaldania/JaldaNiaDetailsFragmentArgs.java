/*
 * Reads the required program model back out of a navigation Bundle. fromBundle checks the
 * "programExtra" key and the model type, then stores the value in the values map, which
 * getProgramExtra reads. equals, hashCode and toString depend only on that one stored value.
 */
package app.explore.jaldania;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

import nl.syrirel.presentation.explore.me.model.JaldaNiaProgramUIModel;

public final class JaldaNiaDetailsFragmentArgs implements NavArgs {
    public final HashMap values = new HashMap<>();

    @NonNull
    public static JaldaNiaDetailsFragmentArgs fromBundle(@NonNull Bundle bundle) {
        JaldaNiaDetailsFragmentArgs args = new JaldaNiaDetailsFragmentArgs();
        // A Bundle uses this class loader to unmarshal custom Parcelable or Serializable classes,
        // so it must be set before bundle.get.
        bundle.setClassLoader(JaldaNiaDetailsFragmentArgs.class.getClassLoader());
        // The key has no default, so a Bundle without it is rejected. A key that is present with a
        // null value passes, and the model is then null.
        if (!bundle.containsKey("programExtra")) {
            throw new IllegalArgumentException("Required argument \"programExtra\" is missing and does not have an android:defaultValue");
        }
        // This checks the declared class, not the value, so it gives the same result for every
        // bundle.
        if (!Parcelable.class.isAssignableFrom(JaldaNiaProgramUIModel.class)
                && !Serializable.class.isAssignableFrom(JaldaNiaProgramUIModel.class)) {
            throw new UnsupportedOperationException(JaldaNiaProgramUIModel.class.getName().concat(" must implement Parcelable or Serializable or must be an Enum."));
        }
        JaldaNiaProgramUIModel model = (JaldaNiaProgramUIModel) bundle.get("programExtra");
        args.values.put("programExtra", model);
        return args;
    }

    @Nullable
    public final JaldaNiaProgramUIModel getProgramExtra() {
        return (JaldaNiaProgramUIModel) this.values.get("programExtra");
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null) {
            Class clazz = o.getClass();
            if (JaldaNiaDetailsFragmentArgs.class == clazz) {
                JaldaNiaDetailsFragmentArgs other = (JaldaNiaDetailsFragmentArgs) o;
                // Instances made by fromBundle always hold the key, while one made by the
                // no-argument constructor holds none. Two such instances are unequal even though
                // both report a null model.
                if (this.values.containsKey("programExtra") != other.values.containsKey("programExtra")) {
                    return false;
                }
                if (getProgramExtra() != null ? !getProgramExtra().equals(other.getProgramExtra()) : other.getProgramExtra() != null) {
                    return false;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Example: a null model hashes to 31 + 0 = 31.
        return 31 + (getProgramExtra() != null ? getProgramExtra().hashCode() : 0);
    }

    public final String toString() {
        return "JaldaNiaDetailsFragmentArgs{programExtra=" + getProgramExtra() + "}";
    }
}
