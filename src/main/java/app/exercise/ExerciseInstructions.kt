/*
 * Holds an exercise's five instruction sections; each one is nullable, so any section can be
 * absent.
 */
package app.exercise

import java.io.Serializable

data class ExerciseInstructions(
    val setupInstructions: SetupInstructions?,
    val techniqueInstructions: TechniqueInstructions?,
    val trainerTips: TrainerTips?,
    val moreChallenging: MoreChallenging?,
    val lessChallenging: LessChallenging?
) : Serializable
