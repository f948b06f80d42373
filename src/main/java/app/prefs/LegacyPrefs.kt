package app.prefs

import android.content.Context
import androidx.core.content.edit
import androidx.preference.PreferenceManager

/**
 * Values older versions of the app kept in the default preferences as strings; read once while
 * they are moved to their new stores, then removed.
 */
object LegacyPrefs {

    fun getString(context: Context, key: String, default: String): String =
        PreferenceManager.getDefaultSharedPreferences(context).getString(key, default) ?: default

    fun remove(context: Context, key: String) {
        PreferenceManager.getDefaultSharedPreferences(context).edit(commit = true) { remove(key) }
    }
}
