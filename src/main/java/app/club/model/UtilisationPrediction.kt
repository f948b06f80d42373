/*
 * Immutable record pairing a lesson and a time with a predicted utilisation, which may be null.
 */
package app.club.model

data class UtilisationPrediction(
    val id: Long,
    val time: Long,
    val utilisation: Long?,
    val lessonId: String
) {
    override fun toString(): String =
        "Utilisation_prediction(id=$id, time=$time, utilisation=$utilisation, lessonId=$lessonId)"
}
