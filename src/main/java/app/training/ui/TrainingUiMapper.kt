package app.training.ui

import app.zenvelor.BraviVelItem
import app.zenvelor.BraviVelItem.BraviVelUIModel
import app.zenvelor.BraviVelItem.WorkoutUIModel
import nl.syrirel.domain.training.model.Training
import nl.syrirel.domain.training.model.BraviVel
import nl.syrirel.domain.training.model.Workout
import zenmenia.TrainingLabels

class TrainingUiMapper(val labels: TrainingLabels) {

    /**
     * One item per training, in input order. The when has no else branch, so a new Training
     * subtype fails to compile here until it gets its own branch.
     */
    fun map(trainings: List<Training>): List<BraviVelItem> =
        trainings.map { training ->
            when (training) {
                is BraviVel -> toBraviVelUIModel(training)
                is Workout -> toWorkoutUIModel(training)
            }
        }

    fun toBraviVelUIModel(braviVel: BraviVel): BraviVelUIModel {
        return BraviVelUIModel(
            originalItem = braviVel,
            id = braviVel.id,
            title = braviVel.name,
            image = braviVel.imageUrl,
            duration = labels.formatDuration(braviVel.duration),
            proficiency = labels.getBraviVelTitle(braviVel),
            isFavorite = braviVel.isFavorite
        )
    }

    fun toWorkoutUIModel(workout: Workout): WorkoutUIModel {
        // proficiency reads "<workout title> - X". X is the retry label if primary is non-empty,
        // else secondary joined with ", ", else the default title. For example, an empty primary
        // and secondary ["Legs", "Core"] give "<title> - Legs, Core".
        return WorkoutUIModel(
            originalItem = workout,
            id = workout.id,
            title = workout.name,
            image = workout.imageUrl,
            duration = labels.formatDuration(workout.duration),
            proficiency = "${labels.getWorkoutTitle(workout)} - ${
                when {
                    workout.activityDetails.primary.isNotEmpty() -> labels.getRetryLabel()
                    workout.activityDetails.secondary.isNotEmpty() -> workout.activityDetails.secondary.joinToString()
                    else -> labels.getDefaultTitle()
                }
            }",
            isFavorite = workout.isFavorite
        )
    }
}
