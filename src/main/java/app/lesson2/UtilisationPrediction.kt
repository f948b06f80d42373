package app.lesson2

import f8.n_2
import java.io.Serializable

/**
 * A null utilisation means there is no value for that time; n_2 must be serializable.
 */
data class UtilisationPrediction(
    val time: n_2,
    val utilisation: Int?
) : Serializable
