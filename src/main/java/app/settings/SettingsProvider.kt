package app.settings

import app.prefs.PreferenceStore

/**
 * Gives access to three settings stores.
 */
interface SettingsProvider {
    /**
     * Each method returns an a_2 store that SettingsAdapter can wrap.
     */
    fun primarySettings(): PreferenceStore
    fun secondarySettings(): PreferenceStore
    fun tertiarySettings(): PreferenceStore
}
