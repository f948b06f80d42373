/*
 * Sends key events to FirebaseAnalytics in the same steps as FirebaseEventTracker.logEvent, but
 * behind the EventLogger interface and with the toast built inline. Keys are renamed to
 * trackingName strings, checked by the validator, logged, and copied into a Bundle as strings.
 */
package app.analytics

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import logmodel.LogCategory.Analytics
import logmodel.LogCategory.DeveloperMistake
import logmodel.LogCategory.Firebase

import app.logging.Logger
import app.config.AppEnvironment
import app.config.LogSettings
import app.tracking.EventLogger
import app.ui.util.showToast
import app.validation.AnalyticsConfig
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Tracks events to Firebase.
 */
public class KeyEventTracker(
    private val eventValidator: AnalyticsConfig,
    private val context: Context,
    private val firebaseAnalytics: FirebaseAnalytics,
    private val buildSetup: LogSettings,
) : EventLogger {

    override fun logEvent(event: AnalyticsEvent, parameters: Map<AnalyticsParam, String>) {
        // If two parameters share a trackingName, only the last one survives mapKeys.
        val analyticsParams = parameters.mapKeys { it.key.trackingName }

        val eventName = event.trackingName
        val containsInvalid =
            eventValidator.validate(eventName, analyticsParams) {
                Logger.warn(it, Firebase, Analytics, DeveloperMistake)
            }
        // A true result from validate shows a toast on the main thread in debug environments only;
        // the event is sent either way.
        if (containsInvalid) {
            val errorMessage = "Invalid key event: $eventName"
            if (buildSetup.appEnvironment in AppEnvironment.debugEnvironments) {
                Handler(Looper.getMainLooper()).post { showToast(context, errorMessage) }
            }
        }

        Logger.log("Tracking key event: $eventName with: $analyticsParams", Firebase, Analytics)
        val bundle = Bundle()
        for ((key, value) in analyticsParams) {
            bundle.putString(key, value)
        }
        firebaseAnalytics.logEvent(eventName, bundle)
    }
}
