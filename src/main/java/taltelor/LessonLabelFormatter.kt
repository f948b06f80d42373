/*
 * Builds display text for counts, BraviVel titles and durations in seconds.
 */
package taltelor

import nl.syrirel.domain.training.model.BraviVel

interface LessonLabelFormatter {
    fun formatCount(entries: Int): String
    fun formatLessonTitle(lesson: BraviVel): String
    fun formatDuration(totalSeconds: Int): String
}
