package app.page

import androidx.compose.ui.unit.Dp
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import nl.syrirel.app.home.navigation.HomeNavigationFragment

/**
 * Kind 0 writes the chart end padding into the transition state;
 * any other kind sets the navigation graph with the deeplink argument if none is set yet
 * and clears the fragment's arguments.
 */
class HomeNavigationSetup(
    val fragment: Any,
    val kind: Int,
) : Function2<Any?, Any?, Any?> {
    /**
     * Kind 0 needs a Dp in p1. Other kinds need a NavController in p1 and a NavGraph in p2. A
     * wrong type throws ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val p1f = (p1 as Dp)
                (fragment as androidx.compose.runtime.MutableState<performance.cell.PerformanceCellsTransitionUIModel>).also { state ->
                    val newChart = state.value.chartConfiguration.copy(endPadding = p1f)
                    state.value = state.value.copy(chartConfiguration = newChart)
                }
                return Unit
            }
            else -> {
                val navController = p1 as NavController
                val navGraph = p2 as NavGraph
                val setupArgs = (fragment as HomeNavigationFragment).run { navArgs.value.deeplink }
                val currentArguments = bundleOf(Pair("deeplink", setupArgs))
                // Reading the graph throws while none is set.
                try {
                    // An existing graph is kept, so later calls never replace it or its start
                    // arguments.
                    navController.graph
                } catch (e: Throwable) {
                    navController.setGraph(navGraph, currentArguments)
                }
                // Arguments are cleared on every call, even when the graph already existed.
                // Returns Unit, or null when the fragment has no arguments.
                return fragment.run { arguments }?.clear()
            }
        }
    }
}
