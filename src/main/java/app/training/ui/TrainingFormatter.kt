/*
 * Contract for turning training labels and lists into display strings; formatTrainings may return
 * null.
 */
package app.training.ui

import nl.syrirel.domain.training.model.Training

interface TrainingFormatter {
    fun formatSummary(numberOfTrainingsLabel: String, proficienciesDisplayName: String): String

    fun formatTrainings(fallback: String?, trainings: List<Training>): String?
}
