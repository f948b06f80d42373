/*
 * Builds a Specialist_tag from the three values of one row, passing each argument directly to its
 * matching field.
 */
package app.venue.specialist

import app.club.model.Specialist_tag as SpecialistTag

internal class SpecialistTagMapper : Function3<Long, String, String, SpecialistTag> {
    override fun invoke(
        id: Long,
        tag: String,
        specialistId: String,
    ): SpecialistTag =
        SpecialistTag(
            id = id,
            tag = tag,
            specialistId = specialistId,
        )
}
