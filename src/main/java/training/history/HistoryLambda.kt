/*
 * Bundles two behaviours in one function object chosen by kind: kind 0 sets isFavorite on a
 * History's entries from a captured training list, and other kinds run a captured callback once a
 * page that was shown is hidden.
 */
package training.history

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import app.message.PageVisibility
import history.History
import nl.syrirel.domain.training.model.Training

// Kind 0 applies the favorites to the stored history, any other kind handles a swipe dismiss.
internal class HistoryLambda(private val kind: Int, private val captured0: Any? = null, private val captured1: Any? = null) : Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? = when (kind) {
        0 -> (p0 as History?)?.let { history ->
            // Marks the workouts and video lessons of every month that are among the favorites.
            val favoriteIds = (captured1 as List<Training>).associateBy { it.id }
            history.copy(months = history.months.map { month ->
                month.copy(
                    workouts = month.workouts.map { workout ->
                        workout.copy(isFavorite = favoriteIds.containsKey(workout.id))
                    },
                    zenveLor = month.zenveLor.map { braviVel ->
                        braviVel.copy(isFavorite = favoriteIds.containsKey(braviVel.id))
                    }
                )
            })
        }
        else -> run {
            // The flag lives in the captured state, so it persists across invocations.
            var hasBeenShown by captured1 as MutableState<Boolean>
            if (p0 as PageVisibility == PageVisibility.Shown) {
                hasBeenShown = true
            }

            // A Hidden event before any Shown is ignored; after one Shown, every later Hidden runs
            // the callback, since the flag is never reset.
            if (p0 == PageVisibility.Hidden && hasBeenShown) {
                (captured0 as () -> Unit).invoke()
            }
            Unit
        }
    }
}
