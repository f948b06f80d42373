/*
 * Declares typed key-value storage: the OrNull getters return null for absent keys, the put
 * methods write, remove deletes, and getBoolean and getLong take no key.
 */
package app.prefs

interface PreferenceStore {
    fun getBooleanOrNull(key: String): Boolean?

    fun getFloatOrNull(key: String): Float?

    fun getStringOrNull(key: String): String?

    fun getLongOrNull(key: String): Long?

    fun getIntOrNull(key: String): Int?

    fun putDouble(key: String, value: Double)

    fun getDoubleOrNull(key: String): Double?

    fun getBoolean(): Boolean

    fun getLong(): Long

    /**
     * Unlike every other setter, value comes before key, so positional callers must follow this
     * order.
     */
    fun putLong(value: Long, key: String)

    fun putBoolean(key: String, value: Boolean)

    fun putFloat(key: String, value: Float)

    fun putInt(key: String, value: Int)

    fun putString(key: String, value: String)

    fun remove(key: String)
}
