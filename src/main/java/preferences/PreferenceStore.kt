package preferences

import android.content.Context
import androidx.core.content.edit
import androidx.preference.PreferenceManager

/**
 * Plain string values kept in the app's default preferences, such as the consents the member
 * gave for Google Fit and the calendar.
 */
object PreferenceStore {

    fun putString(context: Context, key: String, value: String) {
        PreferenceManager.getDefaultSharedPreferences(context).edit { putString(key, value) }
    }

    fun getString(context: Context, key: String, default: String): String =
        PreferenceManager.getDefaultSharedPreferences(context).getString(key, default) ?: default
}
