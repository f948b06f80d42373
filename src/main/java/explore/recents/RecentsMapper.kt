package explore.recents

import app.recents.model.RecentsTitleUiModel
import app.recents.model.RecentsUiModel
import app.training.ui.TrainingUiMapper
import recents.model.Recents
import zenmenia.TrainingLabels

internal class RecentsMapper(
    private val resourceProvider: TrainingLabels,
    private val trainingMapper: TrainingUiMapper
) {

    fun toRecentItems(model: Recents?): RecentsUiModel {

        val workouts = model?.workouts
        val lessons = model?.zenveLor

        // Null gives only the title, an empty list gives nothing, and otherwise the items come
        // first, then the title.
        val lessonItems = when {
            lessons == null -> listOf(RecentsTitleUiModel(title = resourceProvider.getDefaultTitle()))
            lessons.isNotEmpty() -> {
                lessons.map(trainingMapper::toBraviVelUIModel) + listOf(RecentsTitleUiModel(resourceProvider.getDefaultTitle()))
            }
            else -> emptyList()
        }

        val workoutItems = when {
            workouts == null -> listOf(RecentsTitleUiModel(title = resourceProvider.getCloseLabel()))
            workouts.isNotEmpty() -> {
                workouts.map(trainingMapper::toWorkoutUIModel) + listOf(RecentsTitleUiModel(resourceProvider.getCloseLabel()))
            }
            else -> emptyList()
        }

        // Workouts come first. Two workouts and null lessons give four items: both workouts, the
        // close-label title, then the default title.
        return RecentsUiModel(workoutItems + lessonItems)
    }

}
