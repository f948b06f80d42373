package preferences

import android.content.Context

/**
 * Plain string preferences of the workout session. A string set is kept as "<key>_count" and one
 * entry per element, "<key>_0" up to "<key>_(count - 1)".
 */
object DropdownBox {
    private const val NAME = "exercise_status"

    private fun prefs(context: Context) = context.getSharedPreferences(NAME, Context.MODE_PRIVATE)

    fun putString(context: Context, key: String, value: String) {
        prefs(context).edit().putString(key, value).apply()
    }

    /** Drops every stored status, ending the session's record. */
    fun clear(context: Context) {
        prefs(context).edit().clear().apply()
    }

    /**
     * Reads back a set written element by element; the default when no count is stored.
     */
    fun getStringSet(context: Context, key: String, default: Set<String>): Set<String> {
        val prefs = prefs(context)
        val count = prefs.getString("${key}_count", null)?.toIntOrNull() ?: return default
        return (0 until count).mapNotNull { prefs.getString("${key}_$it", null) }.toSet()
    }
}
