/*
 * Converts domain trainings into list-item UI models and picks the model type from the concrete
 * Training subtype. map sends each element to the video or the workout builder, and
 * mapToBraviVelItems applies the video builder to a list that holds only BraviVel. All text comes
 * from TrainingLabels: it formats the durations and supplies the labels that make up the
 * proficiency line.
 */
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
     * The when has no else branch, so it compiles only because BraviVel and Workout cover every
     * Training subtype; a new subtype needs a branch here. Input order and size are kept.
     */
    fun map(trainings: List<Training>): List<BraviVelItem> =
        trainings.map { training ->
            when (training) {
                is BraviVel -> toBraviVelUIModel(training)
                is Workout -> toWorkoutUIModel(training)
            }
        }

    fun mapToBraviVelItems(videos: List<BraviVel>): List<BraviVelUIModel> = videos.map(::toBraviVelUIModel)

    /**
     * The source BraviVel is kept in video next to the fields taken from it.
     */
    fun toBraviVelUIModel(braviVel: BraviVel): BraviVelUIModel {
        return BraviVelUIModel(
            video = braviVel,
            id = braviVel.id,
            title = braviVel.name,
            imageUrl = braviVel.imageUrl,
            duration = labels.formatDuration(braviVel.duration),
            proficiency = labels.getBraviVelTitle(braviVel),
            isFavorite = braviVel.isFavorite
        )
    }

    fun toWorkoutUIModel(workout: Workout): WorkoutUIModel {
        // proficiency reads "<workout title> - X". X is the retry label if the workout needs machines,
        // else its equipment joined with ", ", else the no-equipment label. For example, no machines
        // and equipment ["Mat", "Band"] give "<title> - Mat, Band".
        return WorkoutUIModel(
            workout = workout,
            id = workout.id,
            title = workout.name,
            imageUrl = workout.imageUrl,
            duration = labels.formatDuration(workout.duration),
            proficiency = "${labels.getWorkoutTitle(workout)} - ${
                when {
                    workout.activityDetails.machines.isNotEmpty() -> labels.getRetryLabel()
                    workout.activityDetails.equipment.isNotEmpty() -> workout.activityDetails.equipment.joinToString()
                    else -> labels.getNoEquipmentLabel()
                }
            }",
            isFavorite = workout.isFavorite
        )
    }
}
