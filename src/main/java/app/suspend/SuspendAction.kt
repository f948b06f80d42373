/*
 * Loads performance data for a given date as a suspending call.
 */
package app.suspend

import kotlinx.datetime.LocalDate
import fitness.performance.Performance

interface SuspendAction {

    suspend fun execute(request: LocalDate): Performance
}
