/*
 * Turns a workout serial and its optional exercise groups into the overview UI model.
 * toWorkoutUIModel formats level and duration through FormatterUtils, then flattens each non-empty
 * group into a header followed by its non-skipped exercises, ordered by SetStatusComparator and
 * built into items by getExerciseItems. getExecutionLabel supplies each item's subtitle.
 */
package app.workout.overview

import app.exercise.Exercise
import app.exercise.ExerciseDuration
import app.exercise.ExerciseGroup
import app.exercise.ExerciseStatus
import app.exercise.ExerciseType
import format.FormatterUtils
import app.workout.model.WorkoutExerciseItem
import app.workout.model.WorkoutExercisesUIModel
import nl.syrirel.domain.training.model.WorkoutSerial

internal class WorkoutOverviewMapper(private val utils: FormatterUtils) {
    fun toWorkoutUIModel(
        serial: WorkoutSerial,
        exercises: List<ExerciseGroup>?,
    ): WorkoutExercisesUIModel {
        val workoutId = serial.id
        val title = serial.name
        val description = serial.activityDetails.description
        val imageUrl = serial.imageUrl
        val category = serial.activityDetails.category
        // level stays null when the serial has no category.
        val level = category?.let { utils.formatActivityCategory(it) }
        val duration = utils.formatDuration(serial.duration)
        // null groups give null items, while an empty list gives an empty item list.
        val mappedExercises =
            exercises?.flatMap { group ->
                if (group.exercises.isEmpty()) {
                    emptyList()
                } else {
                    val groupTitle = utils.formatGroupTitle(title, group)
                    val groupDuration = utils.formatDuration(group.durationSeconds)
                    // Example: statuses [SKIPPED, NOT_STARTED, COMPLETED] yield the header, then
                    // COMPLETED, then NOT_STARTED; a group of only skipped exercises still yields
                    // its header alone.
                    val header =
                        listOf<WorkoutExerciseItem>(
                            WorkoutExerciseItem.Header(group.id, groupTitle, groupDuration),
                        )
                    // skipped exercises are left out, the others are ordered by their status
                    header +
                        group.exercises
                            .filter { it.status != ExerciseStatus.SKIPPED }
                            .sortedWith(SetStatusComparator())
                            .map { getExerciseItems(it) }
                }
            }
        // Reads the unfiltered groups, so it is true if any exercise in any group is COMPLETED and
        // false for null groups.
        val hasCompletedExercise =
            (exercises ?: emptyList())
                .flatMap { it.exercises }
                .any { it.status == ExerciseStatus.COMPLETED }
        return WorkoutExercisesUIModel(
            workoutId,
            imageUrl,
            level,
            title,
            duration,
            description,
            mappedExercises,
            hasCompletedExercise,
            serial.isHomeWorkout,
        )
    }

    /**
     * Repeat based durations combine sets and repeats; time based ones format their seconds like
     * the workout duration.
     */
    fun getExecutionLabel(duration: ExerciseDuration): String =
        when (duration) {
            is ExerciseDuration.RepeatBased -> utils.executionLabel(duration.sets, duration.repeat)
            is ExerciseDuration.TimeBased -> utils.formatDuration(duration.durationInSeconds)
        }

    /**
     * REST exercises become Rest items; every other type becomes a WorkoutItem marked completed
     * only for COMPLETED status.
     */
    private fun getExerciseItems(exercise: Exercise): WorkoutExerciseItem {
        val string = getExecutionLabel(exercise.duration)

        return when (exercise.type) {
            ExerciseType.REST -> WorkoutExerciseItem.Rest(exercise, exercise.name, string)
            else ->
                WorkoutExerciseItem.WorkoutItem(
                    original = exercise,
                    thumbnailUrl = exercise.thumbnailUrl,
                    title = exercise.name,
                    subTitle = string,
                    completed = exercise.status == ExerciseStatus.COMPLETED,
                )
        }
    }
}
