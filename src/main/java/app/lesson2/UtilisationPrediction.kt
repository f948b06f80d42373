/*
 * Pairs a time of day with a utilisation value that may be null.
 */
package app.lesson2

import kotlinx.datetime.LocalTime
import java.io.Serializable

data class UtilisationPrediction(
    val time: LocalTime,
    val utilisation: Int?
) : Serializable
