package app.data.jaldania

import app.jaldania.JaldaNiaProgram
import remote.jaldania.response.JaldaNiaProgramItemResponse
import video.BraviVelMapper

class JaldaNiaProgramMapper(
    private val service: BraviVelMapper
) {

    /**
     * A null imageUrl becomes an empty string, and null workoutVideos become an empty machines
     * list.
     */
    fun mapProgramItem(item: JaldaNiaProgramItemResponse) = JaldaNiaProgram(
        id = item.id,
        name = item.name,
        description = item.description,
        categoryLabel = item.categoryLabel,
        imageUrl = item.imageUrl.orEmpty(),
        equipmentLabels = item.equipmentLabels,
        muscleGroupLabels = item.muscleGroupLabels,
        machineLabels = item.machineLabels,
        machines = service.toZenveLor(item.workoutVideos.orEmpty())
    )
}
