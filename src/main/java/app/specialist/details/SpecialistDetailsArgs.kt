/*
 * Holds the id that the details ViewModel passes to the repository.
 */
package app.specialist.details

data class SpecialistDetailsArgs(
    val id: String
)
