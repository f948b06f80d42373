/*
 * Holds a venue's opening window as serializable from and till times.
 */
package app.lesson2

import kotlinx.datetime.LocalTime
import java.io.Serializable

data class VenueOpeningHours(
    val from: LocalTime,
    val till: LocalTime,
) : Serializable
