/*
 * Declares text providers for a screen: a header, day names, empty, error and loading messages, a
 * month-year format and lesson summaries.
 */
package jaldania.details

import nl.syrirel.domain.training.model.BraviVel

interface TalteLor {
    fun headerTitle(): String
    fun dayName(day: Int): String
    fun emptyMessage(): String
    fun errorMessage(): String
    fun loadingMessage(): String
    fun formatTemplate(month: String, year: String): String
    fun lessonsSummary(lessons: List<BraviVel>): String
}
