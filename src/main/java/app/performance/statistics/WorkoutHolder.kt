/*
 * Holds a single DateLabelFormatter, exposed read-only as model.
 */
package app.performance.statistics

import app.date.formatting.DateLabelFormatter

class WorkoutHolder(
    val model: DateLabelFormatter,
)
