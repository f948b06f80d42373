/*
 * Reads the web-view argument stored under "arg" from an Intent's extras, typed as WebViewArg, or
 * returns null.
 */
package app.intent.extras;

import android.content.Intent;

import java.io.Serializable;

import nl.syrirel.app.webview.model.WebViewArg;

public final class WebViewArgIntentKt {
    public static final Serializable getWebViewArg(Intent $this$webViewArg) {
        return $this$webViewArg.getSerializableExtra("arg", WebViewArg.class);
    }
}
