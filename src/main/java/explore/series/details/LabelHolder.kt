/*
 * Groups the workout and lesson label providers into one holder.
 */
package explore.series.details

class LabelHolder(
    val workoutLabels: WorkoutLabels,
    val lessonLabels: LessonLabels
)
