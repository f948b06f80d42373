/*
 * Builds ordered lists of explore items for a main category screen: a header image, a title body
 * with a count and duration summary, a description and, for full categories, a filter, a results
 * header and a trainings body. build passes no trainings, so its summary is only the count label.
 * buildItems feeds workouts plus zenveLor through buildHeader and buildSections. Summary text
 * comes from SummaryStrings, while section titles and mapped trainings come from the injected
 * mapper's themeProvider and dataMapper.
 */
package explore.maincategory

import app.category.MainCategory
import app.explore.model.ExploreBody
import app.explore.model.ExploreHeader
import app.explore.model.ExploreItem
import app.explore.model.MainCategoryTrainingItemUIModel
import app.explore.model.TrainingType
import app.filter2.Filter
import nl.syrirel.domain.training.model.Training
import nl.syrirel.domain.training.model.BraviVel
import nl.syrirel.domain.training.model.Workout
import nl.syrirel.presentation.explore.me.model.MainCategoryUIModel

class SummaryBuilder internal constructor(

    internal val strings: SummaryStrings,

    private val mapper: MainCategoryDependencies,
) {

    /**
     * Passes an empty training list, so the summary is just countLabel(0), and the result always
     * holds three items.
     */
    internal fun build(category: MainCategoryUIModel): List<ExploreItem> {
        val header = ExploreHeader.MainHeader(category.imageUrl)
        val body = buildHeader(category.title, emptyList())
        val description = ExploreBody.DescriptionBody(category.description)
        return listOf(header, body, description)
    }

    /**
     * Example: two trainings give join(countLabel(2), describe(trainings)), while none gives
     * countLabel(0) alone, though describe is still called either way.
     */
    internal fun buildHeader(title: String, trainings: List<Training>): ExploreBody.MainBody {
        val countLabel = strings.countLabel(trainings.size)
        val durationsLabel = strings.describe(trainings)
        // The durations summary is only appended when there is at least one training.
        val summary = if (trainings.isNotEmpty()) {
            strings.join(countLabel, durationsLabel)
        } else {
            countLabel
        }
        return ExploreBody.MainBody(title, summary)
    }

    internal fun buildItems(
        category: MainCategory,
        selectedTrainingType: TrainingType,
        filters: List<Filter>,
    ): List<ExploreItem> {
        val header = ExploreHeader.MainHeader(category.imageUrl)
        // Workouts and zenveLor are concatenated, so a category with 3 workouts and 2 zenveLor
        // counts 5 trainings.
        val body = buildHeader(category.label, category.workouts + category.zenveLor)
        val description = ExploreBody.DescriptionBody(category.description)
        // The filter body always gets a constant true flag and the given filters unchanged.
        val filter = ExploreBody.FilterBody(true, filters)
        // Uses the same combined count as the body, but through durationLabel rather than
        // countLabel.
        val trainings = ExploreHeader.TrainingsHeader(
            numberOfResultsLabel = strings.durationLabel(
                (category.workouts + category.zenveLor).size
            ),
        )
        val trainingsItems = buildSections(
            category.workouts,
            category.zenveLor,
            selectedTrainingType,
        )
        // Six items in fixed order, with the trainings body last.
        return listOf(header, body, description, filter, trainings, trainingsItems)
    }

    /**
     * Always emits both WORKOUT and VIDEO_LESSON sections, even for empty lists, and
     * selectedTrainingType is passed through without filtering the map.
     */
    fun buildSections(
        workouts: List<Workout>,
        zenveLor: List<BraviVel>,
        selectedTrainingType: TrainingType,
    ): ExploreBody.TrainingsBody = ExploreBody.TrainingsBody(
        selectedTrainingType,
        mapOf(
            TrainingType.WORKOUT to MainCategoryTrainingItemUIModel(
                title = mapper.themeProvider.workoutCountLabel(workouts.size),
                trainings = mapper.dataMapper.map(workouts),
            ),
            TrainingType.VIDEO_LESSON to MainCategoryTrainingItemUIModel(
                title = mapper.themeProvider.videoCountLabel(zenveLor.size),
                trainings = mapper.dataMapper.map(zenveLor),
            )
        )
    )

}
