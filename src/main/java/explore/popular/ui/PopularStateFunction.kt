/*
 * Callback run with each UiState: it first passes the state to the fragment's controller, then
 * logs an analytics action through the tracker. Both are lazy and are created on first use.
 */
package explore.popular.ui

import app.analytics.AnalyticsScreen
import kotlin.jvm.internal.p_2
import nl.syrirel.app.explore.popular.ExplorePopularTrainingsFragment
import app.livedata.UiState

internal class PopularStateFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : p_2(arity, receiver, owner, name, signature, flags),
    Function1<UiState, Unit> {
    override fun invoke(p1: UiState) {
        // this -> Function1
        // receiver -> ExplorePopularTrainingsFragment
        val fragment = receiver as ExplorePopularTrainingsFragment
        fragment.controllerLazy.value.setState(p1)
        // An ErrorState logs WorkoutsMostPopularError and any other state logs
        // WorkoutsMostPopular, so every delivered state, repeats included, adds one log entry.
        fragment.trackerLazy.value.logAction(if (p1 is UiState.ErrorState) AnalyticsScreen.WorkoutsMostPopularError else AnalyticsScreen.WorkoutsMostPopular)
    }
}
