/*
 * Bundles three mappers that are handed together to HistoryServiceImpl for converting responses.
 */
package history3

import app.lesson.mapping.GoalStore
import app.workout.WorkoutMapper
import video.BraviVelMapper

class ResponseMappers(
    val braviVelMapper: BraviVelMapper,
    val workoutMapper: WorkoutMapper,
    val extraMapper: GoalStore
)
