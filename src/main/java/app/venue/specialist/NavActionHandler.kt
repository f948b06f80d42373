/*
 * Maps kind to one of six actions on the incoming value. Side-effect branches return Unit, kind 1
 * returns a Boolean, and any kind outside 0 to 4 returns EnterTransition.None without reading the
 * value.
 */
package app.venue.specialist

import androidx.compose.animation.EnterTransition
import membership.user.Contract
import membership.user.ContractStatus
import app.logging.Logger
import main.MainView
import explore.series.presentation.SeriesViewEvents

class NavActionHandler(private val kind: Int) : (Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                val emitter = value as (String) -> Unit
                emitter("specialist")
                Unit
            }
            1 -> {
                val status = (value as Contract).status
                // True only for Current, NotStarted or Frozen, and false for every other status.
                status == ContractStatus.Current || status == ContractStatus.NotStarted || status == ContractStatus.Frozen
            }
            2 -> {
                val throwable = value as Throwable
                // The throwable is logged with a fixed message and not rethrown, so the caller
                // carries on.
                Logger.error(throwable, "Failed to update the exercise status")
                Unit
            }
            3 -> {
                (value as SeriesViewEvents).close()
                Unit
            }
            4 -> {
                (value as MainView).navigateHome()
                Unit
            }
            else -> EnterTransition.None
        }
    }

}
