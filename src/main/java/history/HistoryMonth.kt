/*
 * One month of history, dated by an instant, holding its workouts, zenveLor BraviVel entries,
 * lessons and check-ins as separate lists.
 */
package history

import kotlinx.datetime.Instant as i
import nl.syrirel.domain.training.model.BraviVel
import nl.syrirel.domain.training.model.Workout

data class HistoryMonth(
        val date: i,
        val workouts: List<Workout>,
        val zenveLor: List<BraviVel>,
        val classes: List<HistoryLesson>,
        val checkIns: List<HistoryCheckIn>
)
