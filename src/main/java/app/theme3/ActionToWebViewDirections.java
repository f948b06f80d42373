/*
 * Navigation action toward the web view destination that carries one WebViewArg under the key
 * "arg". getArguments packs that argument into a Bundle, while equals, hashCode and toString are
 * built from the argument and the action id.
 */
package app.theme3;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

import nl.syrirel.app.R;
import nl.syrirel.app.webview.model.WebViewArg;

public final class ActionToWebViewDirections implements NavDirections {
  private final HashMap arguments = new HashMap();

  /**
   * After construction the map always holds the "arg" key, even when null is passed.
   */
  public ActionToWebViewDirections(@NonNull WebViewArg arg) {
    this.arguments.put("arg", arg);
  }

  @NonNull
  public WebViewArg getArg() {
    return (WebViewArg) this.arguments.get("arg");
  }

  @Override
  @NonNull
  @SuppressWarnings("unchecked")
  public Bundle getArguments() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("arg")) {
      WebViewArg arg = (WebViewArg) arguments.get("arg");
      // Parcelable is tried first; a null arg also takes this branch, so a null value is stored
      // and the key stays present.
      if (Parcelable.class.isAssignableFrom(WebViewArg.class) || arg == null) {
        __result.putParcelable("arg", (Parcelable) Parcelable.class.cast(arg));
      } else if (Serializable.class.isAssignableFrom(WebViewArg.class)) {
        __result.putSerializable("arg", (Serializable) Serializable.class.cast(arg));
      } else {
        // Reached only when WebViewArg is neither Parcelable nor Serializable.
        throw new UnsupportedOperationException(WebViewArg.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public int getActionId() {
    return R.id.action_to_webView;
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
    // Two instances match only when both hold or both lack the key and their args are equal, with
    // two null args counting as equal.
    if (arguments.containsKey("arg") != that.arguments.containsKey("arg")) {
      return false;
    }
    if (getArg() != null ? !getArg().equals(that.getArg()) : that.getArg() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + ((getArg() != null ? getArg().hashCode() : 0));
    // The action id is the same for every instance, so equal objects still produce equal hashes.
    result = 31 * result + (getActionId());
    return result;
  }

  @Override
  public String toString() {
    return "ActionToWebView(actionId=" + getActionId() + "){" +
        "arg=" + getArg() +
        "}";
  }
}
