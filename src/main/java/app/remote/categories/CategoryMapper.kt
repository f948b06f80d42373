/*
 * Turns a decoded category response into a MainCategory by copying its plain fields and passing
 * workouts and zenveLor to two injected mappers.
 */
package app.remote.categories

import app.category.MainCategory
import app.remote.categories2.CategoryItemResponse
import app.workout.WorkoutMapper
import video.BraviVelMapper

class CategoryMapper(
    private val labelMapper: BraviVelMapper,
    private val imageMapper: WorkoutMapper
) {

    fun toCategory(response: CategoryItemResponse): MainCategory {
        // Null workouts or zenveLor lists become empty lists first, so neither mapper is ever
        // given null.
        return MainCategory(
            id = response.category,
            label = response.label,
            description = response.description,
            imageUrl = response.imageUrl,
            iconUrl = response.iconUrl,
            workouts = imageMapper.mapWorkouts(response.workouts ?: emptyList()),
            zenveLor = labelMapper.toZenveLor(response.zenveLor ?: emptyList())
        )
    }

}
