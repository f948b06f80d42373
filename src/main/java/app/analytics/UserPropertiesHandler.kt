/*
 * Sends user properties to the Firebase tracker from a background scope. initialize runs the
 * tracking coroutine under a retry policy. Configuration changes run their own coroutine once and
 * pass failures to an error handler. Accessibility values are read straight from system settings,
 * and UserPropertiesUpdate reads the tracker back through this handler.
 */
package app.analytics

import android.content.res.Configuration
import android.os.Build
import android.provider.Settings
import androidx.annotation.VisibleForTesting
import app.accessibility.AnimationScale
import app.config.ConfigStore
import app.domain.profile.FlowProvider
import app.holder4.SecondaryHolder
import app.client.SessionStore
import fitness.performance.access.ChallengeRepositoryHolder
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.retryWhen
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

class UserPropertiesHandler internal constructor(
    val tracker: FirebaseEventTracker,
    val memberStore: FlowProvider,
    val preferences: SessionStore,
    val appContext: ConfigStore,
    internal val featureFlags: SecondaryHolder,
    val languageProvider: ChallengeRepositoryHolder
) {

    /**
     * Created in the unlocked state.
     */
    val widgetInstalledFlow = Mutex(false)

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, so later initialize or
     * onConfigurationChanged calls can still launch; work runs on Dispatchers.Default.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /**
     * Clears the tracked properties and keeps them up to date; a failed run is tried again by
     * TrackRetryStep and, after the last retry, logged by TrackFailureLogger.
     */
    fun initialize() {
        scope.launch {
            // The flow emits nothing, so collect only drives it. A throw from initializeCoroutine
            // makes retryWhen collect the flow again, rerunning it from the start, until
            // TrackRetryStep returns false at attempt 10. That gives up to 11 runs before catch
            // logs the failure.
            flow<Unit> { initializeCoroutine() }
                .retryWhen { cause, attempt -> TrackRetryStep()(this, cause, attempt) }
                .catch { TrackFailureLogger()(this, it) }
                .collect()
        }
    }

    fun onConfigurationChanged() {
        scope.launch {
            // Unlike initialize, a failure here is not retried; it goes straight to
            // initializeErrorHandler.
            runCatching { configurationChangeCoroutine() }.onFailure { initializeErrorHandler(it) }
        }
    }

    internal suspend fun updateUserProperties(
        appLanguage: java.util.Locale,
        isDarkModeEnabled: Boolean,
        userProfile: membership.user.UserProfile?,
        isWidgetInstalled: Boolean
    ) = UserPropertiesUpdate(this)(appLanguage, isDarkModeEnabled, userProfile, isWidgetInstalled)

    fun trackAccessibility() {
        val context = appContext.context
        tracker.setBooleanUserProperty(
            AnalyticsProperty.HighContrastEnabled,
            runCatching {
                // A missing setting reads as 0 and any exception falls back to false, so only a
                // stored 1 reports high contrast.
                Settings.Secure.getInt(context.contentResolver, "high_text_contrast_enabled", 0)
            }
                .map { it == 1 }
                .getOrDefault(false)
        )

        // Reduced motion counts as enabled as soon as any of the animation scales is disabled
        tracker.setBooleanUserProperty(
            AnalyticsProperty.ReducedMotionEnabled,
            listOf(
                "animator_duration_scale",
                "transition_animation_scale",
                "window_animation_scale"
            )
                .any {
                    // A scale absent from Settings.Global reads as 0f before conversion.
                    AnimationScale.fromFloat(
                        Settings.Global.getFloat(context.contentResolver, it, 0f)
                    ) == AnimationScale.Disabled
                }
        )

        // fontWeightAdjustment exists from API 31, so the && keeps older devices from reading it;
        // there, and when the value is undefined or not positive, bold text is false.
        tracker.setBooleanUserProperty(
            AnalyticsProperty.BoldTextEnabled,
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&
                context.resources.configuration.fontWeightAdjustment
                    .takeIf { it != Configuration.FONT_WEIGHT_ADJUSTMENT_UNDEFINED }
                    ?.let { it > 0 }
                    ?: false
        )

        // Sent as text, so a scale of 1.15f becomes "1.15".
        tracker.setUserProperty(
            AnalyticsProperty.PreferredFontSize,
            context.resources.configuration.fontScale.toString()
        )
    }

    companion object {

        /**
         * Base step that TrackRetryStep multiplies to get each retry delay.
         */
        @VisibleForTesting
        internal val trackingInterval = 1.minutes

        @VisibleForTesting
        internal val trackedKeys =
            setOf(
                "can_book_classes",
                "is_member",
                "preferred_venue",
                "current_email_status",
                "has_yanga",
                "language"
            )
    }
}
