/*
 * Supplies lesson text by position and a text describing a given BraviVel.
 */
package explore.series.details

import nl.syrirel.domain.training.model.BraviVel

interface LessonLabels {
    fun getLabel(index: Int): String
    fun describeLesson(lesson: BraviVel): String
}
