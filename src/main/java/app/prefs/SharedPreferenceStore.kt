/*
 * Implements PreferenceStore on top of an Android SharedPreferences. Each OrNull getter checks
 * contains(key) first, so a missing key yields null and the default argument is only a formality.
 * Every write goes through commit(). With the flag false, commit() uses apply(), which updates
 * memory at once and writes to disk in the background. Doubles have no native slot, so they are
 * stored as the Long of their raw bits.
 */
package app.prefs

import android.content.SharedPreferences

class SharedPreferenceStore(private val prefs: SharedPreferences) : PreferenceStore {
    override fun getBooleanOrNull(key: String): Boolean? =
        if (prefs.contains(key)) prefs.getBoolean(key, false) else null

    override fun getFloatOrNull(key: String): Float? =
        if (prefs.contains(key)) prefs.getFloat(key, 0F) else null

    override fun getStringOrNull(key: String): String? =
        if (prefs.contains(key)) prefs.getString(key, "") else null

    override fun getLongOrNull(key: String): Long? =
        if (prefs.contains(key)) prefs.getLong(key, 0L) else null

    override fun getIntOrNull(key: String): Int? =
        if (prefs.contains(key)) prefs.getInt(key, 0) else null

    /**
     * Reverses putDouble exactly: for example, 1.5 is stored as the long of its IEEE-754 bits and
     * is rebuilt bit for bit, so NaN and -0.0 also survive.
     */
    override fun getDoubleOrNull(key: String): Double? = if (prefs.contains(key))  Double.fromBits(prefs.getLong(key, 0.0.toRawBits())) else null

    /**
     * Reads a fixed key and gives false when it has never been written.
     */
    override fun getBoolean(): Boolean = prefs.getBoolean("KeyAcceptedTerms", false)


    /**
     * Reads a fixed key and gives -1 when it has never been written.
     */
    override fun getLong(): Long = prefs.getLong("KeyAccessTokenExpiration", -1L)

    override fun putLong(value: Long, key: String) {
        commit(prefs.edit().putLong(key, value))
    }

    override fun putDouble(key: String, value: Double) {
        commit(prefs.edit().putLong(key, value.toRawBits()))
    }

    override fun putBoolean(key: String, value: Boolean) {
        commit(prefs.edit().putBoolean(key, value))
    }

    override fun putFloat(key: String, value: Float) {
        commit(prefs.edit().putFloat(key, value))
    }

    override fun putInt(key: String, value: Int) {
        commit(prefs.edit().putInt(key, value))
    }

    override fun putString(key: String, value: String) {
        commit(prefs.edit().putString(key, value))
    }

    override fun remove(key: String) {
        commit(prefs.edit().remove(key))
    }

    /**
     * One place that picks the write mode, so all setters and remove behave the same way.
     */
    private fun commit(editor: SharedPreferences.Editor) {
        when (commit) {
            true  -> editor.commit()
            false -> editor.apply()
        }
    }

    /**
     * Always false, so every write uses apply() and returns before the data reaches disk.
     */
    private val commit: Boolean = false

}
