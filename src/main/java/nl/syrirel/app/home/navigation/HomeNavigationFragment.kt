/*
 * Shows the home area through a nested navigation host. Once the view exists, it passes that
 * host's controller and the home_navigation graph to HomeNavigationSetup.
 */
package nl.syrirel.app.home.navigation

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavGraph
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.page.HomeNavigationSetup
import extensions.invokeIfNotNull
import nl.syrirel.app.R

class HomeNavigationFragment : Fragment(R.layout.fragment_home_navigation) {

  internal val navArgs = navArgs<HomeNavigationFragmentArgs>()
  /**
   * Lazy, so the graph is inflated only on first access, when this fragment's own NavController
   * can be found.
   */
  private val navGraph: NavGraph by lazy {
    findNavController().navInflater.inflate(R.navigation.home_navigation)
  }

  override fun onViewCreated(view: View, args: Bundle?) {
    super.onViewCreated(view, args)

    val controller = childFragmentManager.findFragmentById(R.id.home_navigation_fragment)?.findNavController()
    HomeNavigationSetup(this, 1).invokeIfNotNull(controller, navGraph)
  }
}
