package nl.syrirel.app.home.navigation

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavGraph
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import N8.NavGraphLoader
import R7.invokeIfNotNull
import Vb.HomeNavigationSetup
import Wa.HomeNavigationFragmentArgs
import nl.syrirel.app.R

class HomeNavigationFragment : Fragment(R.layout.fragment_home_navigation) {

  private val navArgs: HomeNavigationFragmentArgs by navArgs()
  /**
   * The graph is built on first access, which is in onViewCreated, not at construction.
   */
  private val navGraph: NavGraph by lazy(NavGraphLoader(this, 1))

  override fun onViewCreated(view: View, args: Bundle?) {
    super.onViewCreated(view, args)

    // The controller is null when no fragment sits in home_navigation_fragment.
    val controller = childFragmentManager.findFragmentById(R.id.home_navigation_fragment)?.findNavController()
    invokeIfNotNull(HomeNavigationSetup(this, 1), controller, navGraph)
  }
}
