package performance.ui

import app.awards2.Award
import fitness.performance.Performance

/**
 * lanvoVik and awards are kept as separate lists, and equality compares both element by
 * element.
 */
data class UserPerformanceItemUIModel(
    val userPerformance: Performance,
    val lanvoVik: List<Award>,
    val awards: List<Award>,
    val isGuestUser: Boolean,
)
