/*
 * Bundles a WorkoutSerial with exercise groups; WorkoutSerial must be Serializable too.
 */
package app.exercise

import java.io.Serializable
import nl.syrirel.domain.training.model.WorkoutSerial

data class WorkoutExercises(
    val workout: WorkoutSerial,
    val exerciseGroups: List<ExerciseGroup>
) : Serializable
