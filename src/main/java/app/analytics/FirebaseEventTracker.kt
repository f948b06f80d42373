/*
 * Sends analytics events, screen views, a user id and user properties to FirebaseAnalytics,
 * checking each one first. The three event paths (logEvent, logScreen and logAction) follow the
 * same order. They turn the keys into trackingName strings, run the map through the
 * AnalyticsConfig validator with warnings going to Logger, call reportError when the validator
 * returns true, log, then copy each pair into a Bundle as a string and send it. A failed check
 * never stops the send: reportError only shows a toast, and only in debug environments. User
 * properties use their own name and length checks instead of the validator.
 */
package app.analytics

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import logmodel.LogCategory.Analytics
import logmodel.LogCategory.DeveloperMistake
import logmodel.LogCategory.Firebase
import logmodel.LogCategory.Webview
import app.logging.Logger
import app.config.AppEnvironment
import app.config.LogSettings
import app.tracking.AnalyticsTracker
import app.ui.util.showToast
import app.validation.AnalyticsConfig
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Tracks events to Firebase.
 */
class FirebaseEventTracker(
    private val eventValidator: AnalyticsConfig,
    private val context: Context,
    val firebaseAnalytics: FirebaseAnalytics,
    private val buildSetup: LogSettings,
) : AnalyticsTracker {

    override fun logEvent(event: AnalyticsEvent, parameters: Map<AnalyticsParam, String>) {
        // Keys become trackingName strings; if two parameters share a trackingName, mapKeys keeps
        // only the last one.
        val analyticsParams = parameters.mapKeys { it.key.trackingName }

        val eventName = event.trackingName
        val containsInvalid =
            eventValidator.validate(eventName, analyticsParams) { error ->
                Logger.warn(error, Firebase, Analytics, DeveloperMistake)
            }
        // A true result only raises a debug toast; the event below is still sent.
        if (containsInvalid) reportError("Invalid key event: $eventName")

        Logger.log("Tracking key event: $eventName with: $analyticsParams", Firebase, Analytics)
        val bundle = Bundle()
        for ((key, value) in analyticsParams) {
            bundle.putString(key, value)
        }
        firebaseAnalytics.logEvent(eventName, bundle)
    }

    /**
     * A URL with no path segments gives a null lastPathSegment, so the method returns without
     * validating or logging anything.
     */
    override fun logScreen(url: String) {
        // We are only interested in the last segment of the URL.
        val urlSegment = Uri.parse(url).lastPathSegment ?: return

        val screen = AnalyticsScreen.SelfServiceWebView
        // For a URL whose path ends in /settings, the screen name is the web view screen's
        // trackingName, a slash, then settings, and it is sent as a standard screen_view.
        val eventName = "${screen.trackingName}/$urlSegment"

        val analyticsParams = mapOf(
            "screen_name" to eventName,
            "screen_class" to screen.screenClass.trackingName,
        )
        val containsInvalid = eventValidator.validate("screen_view", analyticsParams) { error ->
            Logger.warn(error, Firebase, Analytics, DeveloperMistake)
        }
        if (containsInvalid) reportError("Invalid webview screen event: $urlSegment")
        Logger.log("Tracking webview screen: $urlSegment", Firebase, Analytics, Webview)
        val bundle = Bundle()
        for ((key, value) in analyticsParams) {
            bundle.putString(key, value)
        }
        firebaseAnalytics.logEvent("screen_view", bundle)
    }

    /**
     * Both vararg variants only turn their pairs into a map before delegating; with a repeated
     * key, the last pair wins.
     */
    override fun logEventWithParams(
        event: AnalyticsEvent,
        vararg params: Pair<AnalyticsParam, String>,
    ) = logEvent(event, params.toMap())

    override fun logActionWithParams(
        screen: AnalyticsScreen,
        vararg params: Pair<AnalyticsParam, String>,
    ) = logAction(screen, params.toMap())

    override fun logAction(screen: AnalyticsScreen, parameters: Map<AnalyticsParam, String>) {
        // The screen's name and class go on the left of plus, so a parameter whose trackingName is
        // screen_name or screen_class replaces them, because the right side wins.
        val analyticsParams = mapOf(
            "screen_name" to screen.trackingName,
            "screen_class" to screen.screenClass.trackingName,
        ) + parameters.mapKeys { it.key.trackingName }

        val result = eventValidator.validate("screen_view", analyticsParams) { error ->
            Logger.warn(error, Firebase, Analytics, DeveloperMistake)
        }
        if (result) reportError("Invalid screen view event: $screen")
        Logger.log("Tracking screen view event: $analyticsParams", Firebase, Analytics)
        val bundle = Bundle()
        for ((key, value) in analyticsParams) {
            bundle.putString(key, value)
        }
        firebaseAnalytics.logEvent("screen_view", bundle)
    }

    /**
     * Sets the Firebase user id to s. If s is null, the user id is cleared.
     */
    override fun setUserId(s: String?) {
        // Whatever the validator reports, s is always handed to firebaseAnalytics.setUserId at the
        // end.
        val eventName = s
        val screen = AnalyticsPage.Login
        val analyticsParams = mapOf(
            "screen_name" to eventName,
            "screen_class" to screen.trackingName,
        )
        val result = eventValidator.validate("screen_view", analyticsParams) { error ->
            Logger.warn(error, Firebase, Analytics, DeveloperMistake)
        }
        if (result) reportError("Invalid whats new screen event: $eventName")
        Logger.log("Tracking whats new screen: $eventName", Firebase, Analytics)
        firebaseAnalytics.setUserId(s)
    }

    /**
     * Only environments in debugEnvironments see anything. Posting to the main looper lets this be
     * called from any thread, since the toast is then shown on the main thread.
     */
    fun reportError(error: String?) {
        val environment = buildSetup.appEnvironment
        if (environment in AppEnvironment.debugEnvironments) {
            Handler(Looper.getMainLooper()).post {
                showToast(context, error)
            }
        }
    }

    /**
     * true maps to Yes, false to No, and null stays null, which clears the property.
     */
    fun setBooleanUserProperty(property: AnalyticsProperty, value: Boolean?) =
        setUserProperty(property, value?.let { if (it) "Yes" else "No" })

    fun setUserProperty(property: AnalyticsProperty, value: String?) {
        val name = property.trackingName
        if (value == null) {
            // Clear the property by passing in null string
            Logger.info("Clearing user property: $name", Firebase, Analytics)
            firebaseAnalytics.setUserProperty(name, /* value = */ null)
        } else {
            // Both checks below run, so every problem gets its own warning, but neither stops the
            // value from being set.
            var containsInvalid = false
            if (!AnalyticsConfig.propertyNameRegex.matches(name) ||
                name in AnalyticsConfig.reservedPropertyNames
            ) {
                val message = "Firebase invalid property name: '$name'"
                Logger.warn(
                    message,
                    Firebase,
                    Analytics,
                    DeveloperMistake,
                )
                containsInvalid = true
            }
            // The limit is 36 characters, so a 37-character value is warned about and reported,
            // yet still sent.
            if (value.length > 36) {
                val message = "Firebase property '$name' contains invalid value name: '$value'"
                Logger.warn(
                    message,
                    Firebase,
                    Analytics,
                    DeveloperMistake,
                )
                containsInvalid = true
            }
            if (containsInvalid) reportError("Invalid user property: $name")

            val message = "User property \"$name\" = \"$value\""
            Logger.info(message, Firebase, Analytics)
            firebaseAnalytics.setUserProperty(name, value)
        }
    }
}
