/*
 * Helpers that read typed Serializable values, namely the completed-workout value from an Intent
 * extra and the web-view argument stored under "arg" in a Bundle. Each returns null when no value
 * of the requested class is found.
 */
package app.intent.extras;

import android.content.Intent;
import android.os.Bundle;

import java.io.Serializable;

import nl.syrirel.app.webview.model.WebViewArg;
import nl.syrirel.domain.training.model.WorkoutSerial;

public final class SerializableExtrasKt {
    public static final Serializable getWorkoutSerial(Intent $this$workoutSerial) {
        return $this$workoutSerial.getSerializableExtra("WORKOUT_COMPLETED_KEY", WorkoutSerial.class);
    }

    public static final Serializable getWebViewArg(Bundle $this$webViewArg) {
        return $this$webViewArg.getSerializable("arg", WebViewArg.class);
    }
}
