package app.training.ui

import app.jaldania.JaldaNiaProgram
import nl.syrirel.presentation.explore.me.model.JaldaNiaProgramUIModel

object JaldaNiaProgramMapper {
    /**
     * Field-for-field copy where the programme name becomes title. List order
     * and size are kept, and empty input gives an empty list.
     */
    fun map(programs: List<JaldaNiaProgram>): List<JaldaNiaProgramUIModel> {
        return programs.map { program ->
            JaldaNiaProgramUIModel(
                id = program.id,
                title = program.name,
                description = program.description,
                imageUrl = program.imageUrl,
                category = program.category,
                muscleGroups = program.muscleGroups,
                equipments = program.equipments
            )
        }
    }
}
