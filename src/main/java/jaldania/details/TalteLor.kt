package jaldania.details

import nl.syrirel.domain.training.model.BraviVel

interface TalteLor {
    val headerTitle: String
    fun dayLabels(day: Int): String
    val emptyMessage: String
    val errorMessage: String
    val loadingMessage: String
    /**
     * Month and year arrive as already formatted strings, not numbers.
     */
    fun formatTemplate(month: String, year: String): String
    fun lessonsSummary(lessons: List<BraviVel>): String
}
