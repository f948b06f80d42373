/*
 * Supplies the display strings that `SummaryStrings` asks for. Summaries and training descriptions
 * are delegated to `TrainingSummaryFormatter`, and counts and durations are read from Android
 * resources through the held `Context`. Plural lookups pass the number twice, once to pick the
 * quantity form and once as the format argument.
 */
package app.explore.navigation

import android.content.Context
import app.ui.util.getFormattedString
import app.ui.util.getPluralText
import app.workout.text.TrainingSummaryFormatter
import explore.maincategory.SummaryStrings
import nl.syrirel.app.R
import nl.syrirel.domain.training.model.Training

class CategoryStringProvider(
    val formatter: TrainingSummaryFormatter,
    val context: Context
) : SummaryStrings {
    override fun join(numberOfTrainingsLabel: String, proficienciesDisplayName: String): String =
        formatter.formatSummary(numberOfTrainingsLabel, proficienciesDisplayName)

    /**
     * The label for trainings of every level is resolved from resources here and handed to the
     * formatter with the trainings.
     */
    override fun describe(trainings: List<Training>): String =
        formatter.formatTrainings(context.getFormattedString(R.string.startlabel), trainings).orEmpty()

    override fun durationLabel(minutes: Int): String =
        context.getPluralText(R.plurals.explore_maincategory_workout_list_workout_duration, minutes, minutes)

    override fun countLabel(count: Int): String =
        context.getPluralText(2131886093, count, count)

    override fun videoCountLabel(count: Int): String =
        context.getFormattedString(R.string.explore_maincategory_workout_number_of_video_label, count)

    override fun workoutCountLabel(count: Int): String  {
        return context.getFormattedString(R.string.explore_maincategory_workout_number_of_workout_label, count)
    }
}
