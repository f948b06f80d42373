/*
 * Supplies the popular-trainings texts. Labels, counts, the title and the description come from
 * the Context's string and plural resources. Subtitle joining and training-name formatting go to
 * the TrainingFormatter, which also receives the localized "and" suffix for the names.
 */
package explore.popular.ui

import android.content.Context
import app.explore.popular.PopularTexts
import app.training.ui.TrainingFormatter
import nl.syrirel.app.R
import nl.syrirel.domain.training.model.Training
import app.ui.util.getFormattedString
import app.ui.util.getPluralText

class TrainingStringProvider(
    private val delegate: TrainingFormatter,
    private val context: Context,
) : PopularTexts {

    override fun joinSubtitle(numberOfTrainingsLabel: String, proficienciesDisplayName: String): String {
        return delegate.formatSummary(numberOfTrainingsLabel, proficienciesDisplayName)
    }

    override fun formatTrainingNames(trainings: List<Training>): String {
        // The localized label for trainings of every level is looked up here and handed to the
        // delegate, which shows it instead of the joined level names.
        val andSuffix = getFormattedString(context, R.string.and_suffix_)
        // orEmpty maps a null result from the formatter to an empty string, so callers always get
        // a String.
        return delegate.formatTrainings(andSuffix, trainings).orEmpty()
    }

    /**
     * The count is passed twice to getPluralText, once beside the plural resource and once as the
     * trailing argument.
     */
    override fun formatSectionLabel(count: Int): String =
        getPluralText(context, R.plurals.trainings_template, count, count)

    override fun formatCount(count: Int): String =
        getPluralText(context, R.plurals.workouts_template_, count, count)

    /**
     * Custom getters, so this and title are resolved from resources again on each read rather than
     * stored.
     */
    override val description: String get() =
        getFormattedString(context, R.string.most_popular_trainings)

    override val title: String get() =
        getFormattedString(context, R.string.most_popular)
}
