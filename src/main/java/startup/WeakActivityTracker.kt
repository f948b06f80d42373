/*
 * Registers a SystemBarColorObserver in StatusBarRegistry.windowsFlow for each created
 * AppCompatActivity and removes it when that activity is destroyed. The activity is held through a
 * WeakReference, so the registry does not keep it alive.
 */
package startup

import android.app.Activity
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.trace.update
import app.lifecycle.ActivityCallbacks
import app.statusbar.SystemBarColorObserver
import app.statusbar.StatusBarRegistry
import java.lang.ref.WeakReference

class WeakActivityTracker : ActivityCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Activities that are not AppCompatActivity are skipped here and again on destroy, so the
        // registry holds only AppCompat windows.
        val statusBarWindow = activity as? androidx.appcompat.app.AppCompatActivity ?: return
        StatusBarRegistry.windowsFlow.update {
            it + SystemBarColorObserver(WeakReference(statusBarWindow))
        }
    }

    override fun onActivityStarted(activity: Activity) = Unit
    override fun onActivityResumed(activity: Activity) = Unit
    override fun onActivityPaused(activity: Activity) = Unit
    override fun onActivityStopped(activity: Activity) = Unit
    override fun onActivityDestroyed(activity: Activity) {
        val statusBarWindow = activity as? androidx.appcompat.app.AppCompatActivity ?: return
        StatusBarRegistry.windowsFlow.update { observers ->
            observers.toMutableList().apply { removeIf { it.activityRef.get() == statusBarWindow } }
        }
    }
}
