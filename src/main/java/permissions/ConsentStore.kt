/*
 * Implements SessionControl with two string preferences: pause writes "true" to google_fit_access,
 * which isReady reads, and resume writes "true" to calendar_access, which isActive reads. Nothing
 * here writes false.
 */
package permissions

import android.content.Context
import app.session4.SessionControl
import preferences.PreferenceStore

class ConsentStore(
        private val context: Context
): SessionControl {

    override fun pause() {
        PreferenceStore.putString(context, "google_fit_access", true.toString())
    }

    override fun resume() {
        PreferenceStore.putString(context, "calendar_access", true.toString())
    }

    override fun isActive(): Boolean {
        // Reads with "false" as the default; toBoolean yields true only for "true", ignoring case.
        return PreferenceStore.getString(context, "calendar_access", false.toString()).toBoolean()
    }

    override fun isReady(): Boolean {
        return PreferenceStore.getString(context, "google_fit_access", false.toString()).toBoolean()
    }
}
