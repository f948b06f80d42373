/*
 * Watches activity lifecycle callbacks and reacts only to resumes. On each resume of an
 * AppCompatActivity it launches a coroutine in that activity's lifecycleScope. That coroutine
 * reads whether the current configuration is in night mode and writes the result into the holder's
 * source. All of these writes go through one shared SerialJob.
 */
package app.analytics

import android.app.Activity
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.coroutines2.SerialJob
import app.holder4.TertiaryHolder
import app.lifecycle.ActivityCallbacks
import app.ui.util.asyncOn

internal class DarkModeActivityListener(darkModeManager: TertiaryHolder) : ActivityCallbacks {
    /**
     * The SerialJob is shared by every resumed activity, so each runExclusive block finishes
     * before the next one starts writing.
     */
    private final val lock: SerialJob
    private final val yDarkModeManager: TertiaryHolder

    init {
        this.yDarkModeManager = darkModeManager
        val serialJob = SerialJob(null)
        this.lock = serialJob
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        // Activities that are not AppCompatActivity are skipped, because they have no
        // lifecycleScope.
        val appCompatActivity = activity as? AppCompatActivity
        if (appCompatActivity != null) {
            val lifecycleScope = appCompatActivity.lifecycleScope
            if (lifecycleScope != null) {
                // The coroutine runs in the activity's own scope, so it is tied to that activity's
                // lifecycle.
                asyncOn(lifecycleScope, null) {
                    lock.runExclusive {
                        // 0x30 masks the night bits of uiMode; 32 means night mode is on
                        val z = (activity.resources.configuration.uiMode and 0x30) == 32
                        // The night-mode result is passed to setLoginState on the holder's source.
                        yDarkModeManager.source.setLoginState(z)
                    }
                }
            }
        }
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }
}
