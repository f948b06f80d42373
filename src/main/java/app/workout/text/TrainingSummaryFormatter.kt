package app.workout.text

import android.content.Context
import app.filter.lookup.FilterLookup
import app.filter.text.FilterResourceIds
import app.filter2.ActivityLevel
import app.training.ui.TrainingFormatter
import app.ui.util.getFormattedString
import nl.syrirel.domain.training.model.Training
import nl.syrirel.domain.training.model.BraviVel
import nl.syrirel.domain.training.model.Workout

public class TrainingSummaryFormatter(
    private val context: Context
) : TrainingFormatter {
    override fun formatSummary(numberOfTrainingsLabel: String, proficienciesDisplayName: String): String {
        return "$numberOfTrainingsLabel \u2022 $proficienciesDisplayName"
    }

    /**
     * A video lesson with no matching filter falls back to its single proficiency. A workout with
     * no filter is dropped by mapNotNull, and distinct removes repeated labels before they are
     * counted.
     */
    override fun formatTrainings(fallback: String?, trainings: List<Training>): String? {
        val activities = trainings.mapNotNull { training ->
            when (training) {
                is BraviVel -> {
                    FilterLookup.find(training)?.let { f ->
                        context.getFormattedString(FilterResourceIds.resIdForFilterSubtype(f))
                    } ?: training.proficiencies.singleOrNull()
                }
                is Workout -> {
                    FilterLookup.find(training)?.let { f ->
                        context.getFormattedString(FilterResourceIds.resIdForFilterSubtype(f))
                    }
                }
            }
        }.distinct()


        val activityLevelFilters = ActivityLevel.filters


        // When every level is present, the caller's fallback label is shown instead of the list
        return if (activities.size != activityLevelFilters.size) {
            activities.joinToString(" ${context.getFormattedString(2132018573)} ")
        } else {
            fallback
        }
    }
}
