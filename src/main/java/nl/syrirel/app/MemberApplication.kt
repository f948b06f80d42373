/*
 * Sets up app-wide services once per process when the application starts: logging, review-prompt
 * rules, notification channels, a debug menu, the RxJava error handler, Epoxy background threads,
 * in-app message display, activity lifecycle listeners and a daily cleanup job. Dependencies come
 * from Koin as lazy values, so each is resolved only when `onCreate` or `onConfigurationChanged`
 * first reads it. `onCreate` keeps an order: logging comes first so later steps can log, the
 * review manager exists before its rules are added, and the Firebase default display is detached
 * before the app's own display is installed.
 */
package nl.syrirel.app

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.res.Configuration
import android.os.Build
import android.os.HandlerThread
import androidx.annotation.RequiresApi
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.os.HandlerCompat
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import app.lifecycle.ActivityCallbacks
import startup.AppStartupAction
import startup.ConsumerAdapter
import startup.UndeliverableErrorHandler
import startup.WeakActivityTracker
import com.airbnb.epoxy.EpoxyController
import com.google.firebase.FirebaseApp
import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import com.google.firebase.inappmessaging.display.FirebaseInAppMessagingDisplay
import com.pandulapeter.beagle.Beagle
import com.pandulapeter.beagle.common.configuration.Appearance
import com.pandulapeter.beagle.common.configuration.Behavior
import com.pandulapeter.beagle.modules.AnimationDurationSwitchModule
import com.pandulapeter.beagle.modules.AppInfoButtonModule
import com.pandulapeter.beagle.modules.DeveloperOptionsButtonModule
import com.pandulapeter.beagle.modules.DeviceInfoModule
import com.pandulapeter.beagle.modules.DividerModule
import com.pandulapeter.beagle.modules.HeaderModule
import com.pandulapeter.beagle.modules.KeylineOverlaySwitchModule
import com.pandulapeter.beagle.modules.LifecycleLogListModule
import com.pandulapeter.beagle.modules.LogListModule
import com.pandulapeter.beagle.modules.PaddingModule
import com.pandulapeter.beagle.modules.ScreenCaptureToolboxModule
import com.pandulapeter.beagle.modules.TextModule
import app.explore.jaldania.FunctionAction
import app.dialog3.DialogManager
import app.config.AppEnvironment
import app.config.LogSettings
import io.reactivex.plugins.RxJavaPlugins
import app.message.InAppMessageDisplay
import java.time.Duration
import app.logging.AppLogger
import app.logging.Logger
import nl.syrirel.app.classes.LessonCleanUpWorker
import org.koin.android.ext.android.inject
import review.ReviewEvent
import review.ReviewManager
import reviewlogging.ReviewDebugLogger
import reviewprerules.HasLeftReview
import reviewprerules.ReviewRule
import reviewrules.CloseListener
import reviewrules.HasShownReviewRule
import reviewrules.MinimumCountRule
import timber.log.Timber
import app.analytics.DarkModeActivityListener
import app.analytics.UserPropertiesHandler

@StabilityInferred(parameters = 0)
open class MemberApplication : Application() {

    // Lazy: Koin is initialized in Application.onCreate() first
    private val callbacksLazy: Lazy<ActivityCallbacks> = inject()
    /**
     * Read in both `onConfigurationChanged` and `onCreate`; the first of these to run resolves it.
     */
    private val configLazy: Lazy<UserPropertiesHandler> = inject()
    private val displayEventLazy: Lazy<InAppMessageDisplay> = inject()
    private val screenLifecycleLazy: Lazy<WeakActivityTracker> = inject()
    private val delegateLazy: Lazy<AppLogger> = inject()
    private val listenerLazy: Lazy<DarkModeActivityListener> = inject()
    private val reviewConfigLazy: Lazy<LogSettings> = inject()
    private val debugModuleLazy: Lazy<DialogManager> = inject()

    /**
     * Requires API 26; the only call site in this class is inside the SDK check in `onCreate`. If
     * the system service is null or not a `NotificationManager`, the channel is silently not
     * created.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    fun createChannel(channel: NotificationChannel) {
        getSystemService(NOTIFICATION_SERVICE)
            .takeIf { it is NotificationManager }
            ?.let { it as NotificationManager }
            ?.createNotificationChannel(channel)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Passes every configuration change, such as a switch to dark mode, on to the
        // user-properties handler.
        configLazy.value.onConfigurationChanged()
    }

    override fun onCreate() {
        super.onCreate()

        AppStartupAction()

        // Runs before the other setup steps so the logger is ready for code that logs during
        // startup.
        Logger.init(delegateLazy.value)

        if (reviewConfigLazy.value.environment in AppEnvironment.forceLogsEnabledEnvironments) {
            // Debug Timber logging is planted only for environments in the forced-logs set; in
            // other environments it stays off.
            Timber.plant(Timber.DebugTree())
        }

        if (reviewConfigLazy.value.environment in AppEnvironment.forceLogsEnabledEnvironments) {
            ReviewManager.logger = ReviewDebugLogger()
        }

        // The review manager is a shared singleton. Creating it under a lock on its class means
        // repeated or overlapping calls reuse the one instance instead of replacing it.
        synchronized(ReviewManager::class.java) {
            if (ReviewManager.instance == null) {
                ReviewManager.instance = ReviewManager(this)
            }
        }
        val reviewManager = ReviewManager.instance!!
        // No pre-rules are set; `rules` holds only the `HasLeftReview` check.
        reviewManager.preRules = arrayOf<ReviewRule>().copyOf()
        reviewManager.rules = arrayOf<ReviewRule>(HasLeftReview()).copyOf()

        // Event rules are kept per event key; the list for a key is created on first use
        val minimumCountRule = MinimumCountRule()
        val eventRules = reviewManager.eventRules.rules
        // Gets or creates the rule list for this event key, then appends to it. The same code is
        // used for the close key below.
        if (!eventRules.containsKey("APP_REVIEW_EVENT_6.12.0")) {
            eventRules["APP_REVIEW_EVENT_6.12.0"] = ArrayList()
        }
        eventRules["APP_REVIEW_EVENT_6.12.0"]!!.add(minimumCountRule)
        ReviewManager.logger.log(
            "Registered MinimumCountRule with minimum required count of 3 for event APP_REVIEW_EVENT_6.12.0"
        )
        // A positive-feedback event is tied to `HasShownReviewRule` through the manager's own
        // `addRule`, not through the raw map.
        reviewManager.eventRules.addRule(ReviewEvent.USER_GAVE_POSITIVE_FEEDBACK, HasShownReviewRule())

        // One close listener is stored under the string close key. The next lines add three more,
        // each a new instance, for the critical-feedback and declined-feedback events.
        val closeListener = CloseListener(this)
        val closeRules = reviewManager.closeRules.rules
        if (!closeRules.containsKey("APP_REVIEW_CLOSE_EVENT")) {
            closeRules["APP_REVIEW_CLOSE_EVENT"] = ArrayList()
        }
        closeRules["APP_REVIEW_CLOSE_EVENT"]!!.add(closeListener)
        ReviewManager.logger.log("Registered " + closeListener.description + " for event APP_REVIEW_CLOSE_EVENT")
        reviewManager.closeRules.addRule(ReviewEvent.USER_GAVE_CRITICAL_FEEDBACK, CloseListener(this))
        reviewManager.closeRules.addRule(ReviewEvent.USER_DECLINED_CRITICAL_FEEDBACK, CloseListener(this))
        reviewManager.closeRules.addRule(ReviewEvent.USER_DECLINED_POSITIVE_FEEDBACK, CloseListener(this))

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val checkName = getString(R.string.notification_channel_check_refs_name)
            (getSystemService(NOTIFICATION_SERVICE) as? NotificationManager)?.deleteNotificationChannel(checkName)

            val activeStudiosChannelName = getString(R.string.notification_channel_name_active_studios)
            // Android keeps a channel's importance once the channel exists, so calling this again
            // on later starts only updates its name and description. The next two channels are
            // built the same way.
            val activeStudiosChannel = NotificationChannel(
                getString(R.string.notification_channel_id_active_studios),
                activeStudiosChannelName,
                NotificationManager.IMPORTANCE_DEFAULT
            )
            activeStudiosChannel.description = getString(R.string.notification_channel_description_active_studios)
            createChannel(activeStudiosChannel)

            val activeUnusedTimeChannelName = getString(R.string.notification_channel_name_unused_time)
            val activeUnusedTimeChannel = NotificationChannel(
                getString(R.string.notification_channel_id_unused_time),
                activeUnusedTimeChannelName,
                NotificationManager.IMPORTANCE_DEFAULT
            )
            activeUnusedTimeChannel.description = getString(R.string.notification_channel_description_unused_time)
            createChannel(activeUnusedTimeChannel)

            val activeLessonsChannelName = getString(R.string.notification_channel_name_active_lessons)
            val activeLessonsChannel = NotificationChannel(
                getString(R.string.notification_channel_id_active_lessons),
                activeLessonsChannelName,
                NotificationManager.IMPORTANCE_DEFAULT
            )
            activeLessonsChannel.description = getString(R.string.notification_channel_description_active_lessons)
            createChannel(activeLessonsChannel)
        }

        // Activity callbacks are dispatched in the order they are registered, so this listener
        // runs before those registered near the end of `onCreate`.
        registerActivityLifecycleCallbacks(callbacksLazy.value)

        // Debug menu setup
        Beagle.initialize(
            application = this,
            behavior = Behavior(logBehavior = Behavior.LogBehavior(10)),
            appearance = Appearance(null)
        )
        // Replaces the debug menu's module list. The button entry runs a `FunctionAction` built
        // from this application.
        Beagle.set(
            HeaderModule(
                title = getString(R.string.app_name),
                subtitle = "nl.sportcity.android",
                text = "release v6.12.0 (200303)"
            ),
            TextModule("Debug Screen", TextModule.Type.BUTTON, onItemSelected = { FunctionAction(this, 6)() }),
            AppInfoButtonModule(),
            DeveloperOptionsButtonModule(),
            PaddingModule(),
            TextModule("General", TextModule.Type.SECTION_HEADER),
            KeylineOverlaySwitchModule(),
            AnimationDurationSwitchModule(),
            ScreenCaptureToolboxModule(),
            DividerModule(),
            TextModule("Logs", TextModule.Type.SECTION_HEADER),
            LogListModule(),
            LifecycleLogListModule(),
            DividerModule(),
            TextModule("Other", TextModule.Type.SECTION_HEADER),
            DeviceInfoModule()
        )

        // Errors that RxJava cannot deliver to a subscriber, for example from a stream that is
        // already disposed, go to this handler instead of the default one.
        RxJavaPlugins.setErrorHandler(ConsumerAdapter(UndeliverableErrorHandler()))

        // Configure async Epoxy diffing and model building.
        EpoxyController.defaultDiffingHandler =
            HandlerCompat.createAsync(HandlerThread("EpoxyDiffing").apply { start() }.looper)
        EpoxyController.defaultModelBuildingHandler =
            HandlerCompat.createAsync(HandlerThread("EpoxyModelBuilding").apply { start() }.looper)

        // Called after the lifecycle callbacks above are registered and before the in-app message
        // display is swapped.
        configLazy.value.initialize()

        // Replace the default in-app message display with the app's own component
        unregisterActivityLifecycleCallbacks(FirebaseApp.getInstance().get(FirebaseInAppMessagingDisplay::class.java))
        FirebaseInAppMessaging.getInstance().setMessageDisplayComponent(displayEventLazy.value)

        // The custom display is also registered for lifecycle events, presumably to track the
        // current activity for showing messages.
        registerActivityLifecycleCallbacks(displayEventLazy.value)
        registerActivityLifecycleCallbacks(screenLifecycleLazy.value)
        registerActivityLifecycleCallbacks(listenerLazy.value)
        registerActivityLifecycleCallbacks(debugModuleLazy.value)

        // The work is unique by the worker's simple class name, and `KEEP` leaves an existing
        // schedule unchanged. Because of this, running `onCreate` on every launch does not restart
        // the one-day interval. Runs happen only when the battery is not low and the device is
        // idle, so the actual timing can drift past one day.
        WorkManager.getInstance(applicationContext).enqueueUniquePeriodicWork(
            LessonCleanUpWorker::class.simpleName!!,
            ExistingPeriodicWorkPolicy.KEEP,
            PeriodicWorkRequest.Builder(LessonCleanUpWorker::class.java, Duration.ofDays(1))
                .setConstraints(
                    Constraints.Builder()
                        .setRequiresBatteryNotLow(true)
                        .setRequiresDeviceIdle(true)
                        .build()
                )
                .build()
        )
    }
}
