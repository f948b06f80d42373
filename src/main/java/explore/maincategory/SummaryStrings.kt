/*
 * Text source for SummaryBuilder: joins two strings, describes a training list, and turns integer
 * totals or counts into labels.
 */
package explore.maincategory

import nl.syrirel.domain.training.model.Training

interface SummaryStrings {

    fun join(duration: String, summary: String): String

    fun describe(trainings: List<Training>): String

    fun durationLabel(total: Int): String

    fun countLabel(total: Int): String

    fun videoCountLabel(count: Int): String

    fun workoutCountLabel(count: Int): String

}
