/*
 * Hosts a nested navigation graph: once the view exists, it finds the child nav host in its own
 * layout, inflates the performance graph and sets it on that host's controller, passing this
 * fragment's own navigation arguments as the start-destination arguments.
 */
package nl.syrirel.app.performance

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import extensions.invokeIfNotNull
import navargs.PerformanceNavigationArgs
import nl.syrirel.app.R
import util.lazyUnsafe

class PerformanceNavigationFragment : Fragment(R.layout.fragment_performance_navigation) {

    private val args by navArgs<PerformanceNavigationArgs>()

    /**
     * Inflated once, on first access, with the inflater of the controller that hosts this
     * fragment; the result is then handed to the nested controller, not set on the outer one.
     */
    private val navGraph: NavGraph by lazyUnsafe {
        findNavController().navInflater.inflate(R.navigation.performance_navigation)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val navController = childFragmentManager.findFragmentById(R.id.navigationHost)?.findNavController()
        // Only applied when the nested nav host provides a controller.
        val setUpGraph: (NavController, NavGraph) -> Unit = { controller, graph ->
            controller.setGraph(graph, args.toBundle())
        }
        setUpGraph.invokeIfNotNull(navController, navGraph)
    }
}
