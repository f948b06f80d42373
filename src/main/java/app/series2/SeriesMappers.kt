/*
 * Groups the mappers for SeriesItemMapper, which reads only trainerMapper.
 */
package app.series2

import app.workout.WorkoutMapper
import video.BraviVelMapper

internal class SeriesMappers(
    val lessonMapper: BraviVelMapper,
    val trainerMapper: WorkoutMapper
)
