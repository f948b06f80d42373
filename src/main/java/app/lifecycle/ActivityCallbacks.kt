/*
 * Gives activity lifecycle listeners a do-nothing save-state callback, so implementers may leave
 * it out.
 */
package app.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle

interface ActivityCallbacks : Application.ActivityLifecycleCallbacks {
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
}
