/*
 * Triggers a version check each time the app comes to the foreground, judged by counting started
 * minus stopped activities. When the count rises from zero on an activity other than
 * SplashActivity, the check runs on GlobalScope inside checkScope. When the count falls back to
 * zero, checkScope cancels any check still running. Errors from the check go to
 * handleResponseError.
 */
package startup

import android.app.Activity
import android.os.Bundle
import app.coroutines2.SerialJob
import kotlinx.coroutines.GlobalScope
import app.lifecycle.ActivityCallbacks
import app.logging.Logger
import app.ui.util.asyncOn
import version.ApiSource
import nl.syrirel.app.splash.SplashActivity
import app.error.ForcedUpdateException

class CheckVersionForegroundListener(
    private val checkVersionUseCase: ApiSource,
) : ActivityCallbacks {
    /**
     * Runs one check at a time and lets onActivityStopped cancel the check that is running.
     */
    private val checkScope = SerialJob(null)
    /**
     * Number of activities that are started but not yet stopped. Zero means the app is in the
     * background.
     */
    private var activityCount = 0

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
    override fun onActivityStarted(activity: Activity) {
        // Only check when the app comes to the foreground, not from the splash screen
        if (activityCount == 0 && activity !is SplashActivity) {
            // The count is tested before it is incremented, so a check starts only on the
            // zero-to-one step. On a cold start, the splash raises the count to 1 without a check;
            // the next activity then sees 1 and does not check either.
            asyncOn(GlobalScope, ::handleResponseError) {
                checkScope.runExclusive {
                    checkVersionUseCase()
                }
            }
        }
        // The count rises for every activity, SplashActivity included, so the splash still counts
        // as foreground.
        activityCount++
    }
    override fun onActivityResumed(activity: Activity) = Unit
    override fun onActivityPaused(activity: Activity) = Unit
    override fun onActivityStopped(activity: Activity) {
        activityCount--
        if (activityCount == 0) {
            // Leaving the foreground cancels a check that is still in flight.
            checkScope.cancelCurrent()
        }
    }
    override fun onActivityDestroyed(activity: Activity) = Unit

    private fun handleResponseError(error: Throwable) {
        // A forced update is an expected outcome, so it is not reported as a crash.
        if (error is ForcedUpdateException) return
        Logger.reportException(error)
    }
}
