/*
 * Navigation action that carries up to three optional arguments, origin, deeplink and url, in a
 * string-keyed map and turns them into a Bundle for the navigation framework. Typed getters read
 * the map directly. getArguments fills in defaults for missing keys. equals and hashCode compare
 * the stored values together with the fixed action id.
 */
package app.navigation3;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import nl.syrirel.presentation.user.profile.model.ProfileOrigin;

public final class ActionToProfile implements NavDirections {

    /**
     * Raw map keyed by "origin", "deeplink" and "url". A key mapped to null is different from a
     * missing key: equals tells them apart even though the getters return null for both.
     */
    public final HashMap args = new HashMap();

    @Nullable
    public String getDeeplink() {
        return (String) this.args.get("deeplink");
    }

    @NonNull
    public ProfileOrigin getOrigin() {
        return (ProfileOrigin) this.args.get("origin");
    }

    @Nullable
    public String getUrl() {
        return (String) this.args.get("url");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ActionToProfile.class != obj.getClass()) {
            return false;
        }
        ActionToProfile actionToProfile = (ActionToProfile) obj;
        // For each key, presence is checked before value, so an action with origin explicitly set
        // to null is not equal to one with no origin at all.
        if (this.args.containsKey("origin") != actionToProfile.args.containsKey("origin")) {
            return false;
        }
        if (getOrigin() != null) {
            if (!getOrigin().equals(actionToProfile.getOrigin())) {
                return false;
            }
        } else if (actionToProfile.getOrigin() != null) {
            return false;
        }
        if (this.args.containsKey("deeplink") != actionToProfile.args
                .containsKey("deeplink")) {
            return false;
        }
        if (getDeeplink() != null) {
            if (!getDeeplink().equals(actionToProfile.getDeeplink())) {
                return false;
            }
        } else if (actionToProfile.getDeeplink() != null) {
            return false;
        }
        if (this.args.containsKey("url") != actionToProfile.args.containsKey("url")) {
            return false;
        }
        // The url check is last, so its result is returned directly instead of falling through.
        if (getUrl() != null) {
            return getUrl().equals(actionToProfile.getUrl());
        }
        if (actionToProfile.getUrl() != null) {
            return false;
        }
        return true;
    }

    @Override // androidx.navigation.NavDirections
    public int getActionId() {
        return 2131361890;
    }

    @Override // androidx.navigation.NavDirections
    @NonNull
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // A stored origin goes in as a Parcelable when ProfileOrigin implements Parcelable or the
        // value is null. Otherwise it goes in as a Serializable, and if ProfileOrigin is neither,
        // an exception is thrown.
        if (this.args.containsKey("origin")) {
            ProfileOrigin profileOrigin = (ProfileOrigin) this.args.get("origin");
            if (Parcelable.class.isAssignableFrom(ProfileOrigin.class)
                    || profileOrigin == null) {
                bundle.putParcelable("origin", (Parcelable) Parcelable.class.cast(profileOrigin));
            } else {
                if (Serializable.class.isAssignableFrom(ProfileOrigin.class)) {
                    bundle.putSerializable("origin",
                            (Serializable) Serializable.class.cast(profileOrigin));
                } else {
                    throw new UnsupportedOperationException(
                            ProfileOrigin.class.getName()
                                    + " must implement Parcelable or Serializable or must be an"
                                    + " Enum.");
                }
            }
        } else {
            // With no origin set, the bundle still gets ProfileOrigin.Performance, so the receiver
            // always finds an origin.
            bundle.putSerializable("origin", ProfileOrigin.Performance);
        }
        if (this.args.containsKey("deeplink")) {
            bundle.putString("deeplink", (String) this.args.get("deeplink"));
        } else {
            // A missing deeplink is written as null, so the key is always present in the bundle.
            bundle.putString("deeplink", null);
        }
        if (this.args.containsKey("url")) {
            bundle.putString("url", (String) this.args.get("url"));
        } else {
            // A missing url is also written as null.
            bundle.putString("url", null);
        }
        return bundle;
    }

    public int hashCode() {
        // Seeds with 31, then multiplies by 31 and adds each part in turn: origin, deeplink, url
        // and finally the action id. A null part adds 0, so with all three null the result is
        // ((31·31)·31)·31 plus the id.
        return ((((getOrigin() != null ? getOrigin().hashCode()
                : 0) + 31) * 31 + (getDeeplink() != null ? getDeeplink().hashCode() : 0))
                * 31 + (getUrl() != null ? getUrl().hashCode() : 0)) * 31 + 2131361890;
    }

    public String toString() {
        return "ActionToProfile(actionId=2131361890){origin=" + getOrigin() + ", deeplink="
                + getDeeplink() + ", url=" + getUrl() + "}";
    }
}
