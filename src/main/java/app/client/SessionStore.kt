package app.client

import java.util.Locale

/**
 * The language the app asks the backend to answer in: the device's current locale, as an
 * IETF language tag such as "nl-NL".
 */
class SessionStore {
    fun getLanguageTag(): String = Locale.getDefault().toLanguageTag()

    /** The locale dates and times are formatted in. */
    fun currentLocale(): Locale = Locale.getDefault()
}
