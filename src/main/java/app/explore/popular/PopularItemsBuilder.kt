package app.explore.popular

import app.training.content.ListItem
import app.training.content.TrainingContent
import app.training.content.TrainingsHeaderState
import app.training.ui.TrainingUiMapper

/**
 * Builds the list of UI items for the Popular Trainings screen.
 *
 * This builder is responsible for constructing the sequence of UI components
 * such as the main header, description and trainings section header.
 *
 * @param itemMapper Converts domain [Training] objects into UI models.
 * @param texts Provides localization and formatting helpers.
 */
class PopularItemsBuilder(
    val itemMapper: TrainingUiMapper,
    val texts: PopularTexts
) {

    // Items shown while the trainings are loading or after loading failed.
    fun buildItems(): List<ListItem> {

        // Count is fixed at 0 because no trainings are known yet, so the subtitle carries only the
        // count and no names.
        val mainBody = TrainingContent.MainBody(
            title = texts.title,
            trainingOverview = texts.formatCount(0),
        )

        val descriptionBody = TrainingContent.DescriptionBody(
            description = texts.description
        )

        val trainingHeader = TrainingsHeaderState.TrainingsHeader(
            numberOfResultsLabel =texts.formatSectionLabel(0)
        )

        val empty = TrainingsHeaderState.EmptyTrainingsHeader

        // Keeps the same order as the loaded list, minus the trainings body, so the first four
        // positions stay stable.
        return listOf(
            empty,
            mainBody,
            descriptionBody,
            trainingHeader
        )
    }
}
