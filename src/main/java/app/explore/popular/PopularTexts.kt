/*
 * Supplies the screen's title and description, and formats counts, training names and the joined
 * subtitle.
 */
package app.explore.popular

import nl.syrirel.domain.training.model.Training

interface PopularTexts {
    val title: String
    val description: String

    fun joinSubtitle(left: String, right: String): String
    fun formatTrainingNames(trainings: List<Training>): String
    fun formatCount(count: Int): String
    fun formatSectionLabel(count: Int): String
}
