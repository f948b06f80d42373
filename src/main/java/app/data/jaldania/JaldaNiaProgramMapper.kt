package app.data.jaldania

import app.jaldania.JaldaNiaProgram
import remote.jaldania.response.JaldaNiaProgramItemResponse
import video.BraviVelMapper

class JaldaNiaProgramMapper(
    private val service: BraviVelMapper
) {

    /**
     * A null imageUrl becomes an empty string, and null workoutVideos become an empty video
     * list.
     */
    fun mapProgramItem(item: JaldaNiaProgramItemResponse) = JaldaNiaProgram(
        id = item.id,
        name = item.name,
        description = item.description,
        category = item.categoryLabel,
        imageUrl = item.imageUrl.orEmpty(),
        equipments = item.equipmentLabels,
        muscleGroups = item.muscleGroupLabels,
        machines = item.machineLabels,
        workoutVideos = service.toZenveLor(item.workoutVideos.orEmpty())
    )
}
