/*
 * Carries one web-view page argument for a single navigation action, kept in a map under the key
 * "arg". When the navigation component asks for arguments, that entry is turned into a Bundle.
 * getArg reads the same entry back. equals, hashCode and toString are built from that entry
 * together with the fixed action id, so two instances holding equal arguments compare equal.
 */
package app.callbacks2;

import app.awards.recent.AwardsTabConfigurator;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import nl.syrirel.app.R;
import nl.syrirel.app.webview.model.WebViewArg;

public final class ActionToWebViewDirections implements NavDirections {
    public final HashMap arguments = new HashMap<>();

    public ActionToWebViewDirections(WebViewArg.Page arg) {
        this.arguments.put("arg", arg);
    }

    @NonNull
    public WebViewArg getArg() {
        return (WebViewArg) this.arguments.get("arg");
    }

    @Override
    public int getActionId() {
        return R.id.action_to_web_view;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
        Bundle result = new Bundle();
        if (this.arguments.containsKey("arg")) {
            WebViewArg arg = (WebViewArg) this.arguments.get("arg");
            // The Parcelable branch is also taken when the argument is null, so a null is stored
            // as a null parcelable and never reaches the Serializable check. If WebViewArg were
            // neither Parcelable nor Serializable, a non-null argument would make this method
            // throw instead of building a Bundle.
            if (Parcelable.class.isAssignableFrom(WebViewArg.class) || arg == null) {
                result.putParcelable("arg", (Parcelable) Parcelable.class.cast(arg));
            } else {
                if (!Serializable.class.isAssignableFrom(WebViewArg.class)) {
                    throw new UnsupportedOperationException(WebViewArg.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
                result.putSerializable("arg", (Serializable) Serializable.class.cast(arg));
            }
        }
        return result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ActionToWebViewDirections that = (ActionToWebViewDirections) object;
        // Whether the key is present is compared before the values, so an instance without an
        // "arg" entry never equals one that has it.
        if (this.arguments.containsKey("arg") != that.arguments.containsKey("arg")) {
            return false;
        }
        return getArg() != null ? getArg().equals(that.getArg()) : that.getArg() == null;
    }

    @Override
    public int hashCode() {
        // The argument's hash, or 0 when it is null, is mixed with the action id, matching the
        // fields that equals compares.
        return AwardsTabConfigurator.combineHash(31, getArg() != null ? getArg().hashCode() : 0, 31, R.id.action_to_web_view);
    }

    @Override
    public String toString() {
        return "ActionToWebView(actionId=" + R.id.action_to_web_view + "){arg=" + getArg() + "}";
    }
}
