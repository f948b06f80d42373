package app.ui.util

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A String? property stored in [preferences] under [key]; null removes the key. With [commit]
 * the write is synchronous, else it is applied in the background.
 */
class StringPreference(
    private val preferences: SharedPreferences,
    private val key: String,
    private val commit: Boolean,
) : ReadWriteProperty<Any?, String?> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): String? =
        preferences.getString(key, null)

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: String?) {
        val editor = preferences.edit()
        if (value == null) editor.remove(key) else editor.putString(key, value)
        if (commit) editor.commit() else editor.apply()
    }
}
