package app.lesson2

import f8.n_2
import java.io.Serializable

/**
 * Serialized as part of Lesson, so n_2 must be serializable.
 */
data class VenueOpeningHours(
    val from: n_2,
    val till: n_2,
) : Serializable
