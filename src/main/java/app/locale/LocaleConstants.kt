/*
 * Holds the English locale and the set of supported locales, English and Dutch.
 */
package app.locale

import java.util.Locale

object LocaleConstants {
    @JvmField
    val englishLocale: Locale = Locale.forLanguageTag("en")

    @JvmField
    val supportedLocales: Set<Locale> = setOf(englishLocale, Locale.forLanguageTag("nl"))
}
