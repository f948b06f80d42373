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

        // Null gives only the title, an empty list gives nothing, and otherwise the title comes
        // first, then the items.
        val lessonItems = when {
            lessons == null -> listOf(RecentsTitleUiModel(title = resourceProvider.getDefaultTitle()))
            lessons.isNotEmpty() -> {
                listOf(RecentsTitleUiModel(resourceProvider.getDefaultTitle())) + lessons.map(trainingMapper::toBraviVelUIModel)
            }
            else -> emptyList()
        }

        val workoutItems = when {
            workouts == null -> listOf(RecentsTitleUiModel(title = resourceProvider.getCloseLabel()))
            workouts.isNotEmpty() -> {
                listOf(RecentsTitleUiModel(resourceProvider.getCloseLabel())) + workouts.map(trainingMapper::toWorkoutUIModel)
            }
            else -> emptyList()
        }

        // Workouts come first. Two workouts and null lessons give four items: the close-label
        // title, both workouts, then the default title.
        return RecentsUiModel(workoutItems + lessonItems)
    }

}
