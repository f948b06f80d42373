/*
 * Holds the Europe/Amsterdam time zone, resolved once when the object is first used.
 */
package app.zone2

import kotlinx.datetime.TimeZone

object AmsterdamTimeZone {
    val amsterdamZone: TimeZone = TimeZone.of("Europe/Amsterdam")
}
