package app.training.repository2

import a7.f_2
import app.exercise.Exercise
import app.exercise.WorkoutExercises
import M6.r_2
import W6.l
import W6.m_2
import workout.CompletedWorkoutStatistics

/**
 * getTrainingFlow and getTrainingState return the same type l; getTrainingState also takes an
 * active flag.
 */
interface TrainingRepository {
    fun getTrainingFlow(exercise: Exercise): l
    fun getTrainingsByKey(key: String, value: String): f_2
    fun getTrainingPage(exercise: WorkoutExercises): r_2<CompletedWorkoutStatistics>

    fun getTrainingItems(exercise: WorkoutExercises, item: Exercise): m_2

    fun getTrainingState(exercise: Exercise, active: Boolean): l
}
