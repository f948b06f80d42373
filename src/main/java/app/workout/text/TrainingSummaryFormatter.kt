/*
 * Builds summary text for trainings. It joins a count label and a proficiency name with a bullet,
 * and it reduces a list of trainings to distinct activity labels that are joined by a localized
 * separator or replaced by the fallback.
 */
package app.workout.text

import android.content.Context
import app.filter.text.resIdForFilterSubtype
import app.filter2.ActivityLevel
import app.training.ui.TrainingFormatter
import app.ui.util.getFormattedString
import nl.syrirel.domain.training.model.Training
import nl.syrirel.domain.training.model.BraviVel
import nl.syrirel.domain.training.model.Workout
import lessonfilters.findFirstFilterOption

public class TrainingSummaryFormatter(
    private val context: Context
) : TrainingFormatter {
    override fun formatSummary(numberOfTrainingsLabel: String, proficienciesDisplayName: String): String {
        return "$numberOfTrainingsLabel \u2022 $proficienciesDisplayName"
    }

    override fun formatTrainings(fallback: String?, trainings: List<Training>): String? {
        // A BraviVel uses its first filter option's string, or else its proficiency, but only when
        // it has exactly one. A Workout uses only its filter option. Null results are dropped, and
        // distinct keeps the first occurrence of each label.
        val activities = trainings.mapNotNull { training ->
            when (training) {
                is BraviVel -> {
                    training.findFirstFilterOption()?.let { f ->
                        context.getFormattedString(resIdForFilterSubtype(f))
                    } ?: training.proficiencies.singleOrNull()
                }
                is Workout -> {
                    training.findFirstFilterOption()?.let { f ->
                        context.getFormattedString(resIdForFilterSubtype(f))
                    }
                }
            }
        }.distinct()


        val activityLevelFilters = ActivityLevel.values()


        // When every level is present, the caller's fallback label is shown instead of the list
        return if (activities.size != activityLevelFilters.size) {
            // With labels A and B and three ActivityLevel values, the result is A, then the
            // separator, then B; an empty list gives an empty string.
            activities.joinToString(" ${context.getFormattedString(2132018573)} ")
        } else {
            fallback
        }
    }
}
