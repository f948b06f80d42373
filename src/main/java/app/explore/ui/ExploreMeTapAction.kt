/*
 * Ignores the three views it receives and only sends OpenRecentlyAddedTrainingsRef through the
 * explore view model's events.
 */
package app.explore.ui

import android.view.View
import app.explore.me.OpenRecentlyAddedTrainingsRef
import nl.syrirel.app.explore.me.ExploreMeFragment

class ExploreMeTapAction(private val exploreMeFragment: ExploreMeFragment) :
    (View, View, View) -> Unit {

    override fun invoke(p1: View, p2: View, p3: View) {
        exploreMeFragment.viewModel.events.send(OpenRecentlyAddedTrainingsRef)
    }

}
