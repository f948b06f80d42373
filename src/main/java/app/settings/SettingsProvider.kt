package app.settings

import L5.a_2

/**
 * Gives access to three settings stores.
 */
interface SettingsProvider {
    /**
     * Each method returns an a_2 store that SettingsAdapter can wrap.
     */
    fun primarySettings(): a_2
    fun secondarySettings(): a_2
    fun tertiarySettings(): a_2
}
