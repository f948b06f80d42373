/*
 * Ignores the three views it receives and only sends OpenDemandedTrainingsAction through the
 * explore view model's events.
 */
package app.explore.ui

import android.view.View
import app.explore.me.OpenDemandedTrainingsAction
import nl.syrirel.app.explore.me.ExploreMeFragment

class ExploreMeAltTapAction(private val exploreMeFragment: ExploreMeFragment) :
    (View, View, View) -> Unit {

    override fun invoke(view: View, p2: View, p3: View) {
        exploreMeFragment.viewModel.events.send(OpenDemandedTrainingsAction)
    }

}
