/*
 * Starts the fragment's postponed enter transition after the first layout of the view it watches.
 */
package app.explore.ui

import android.view.View
import nl.syrirel.app.explore.me.ExploreMeFragment

class ExploreMePostponeTransitionListener(private val exploreMeFragment: ExploreMeFragment) :
    View.OnLayoutChangeListener {

    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Removing itself first makes the listener run only once, whatever later layouts happen.
        v.removeOnLayoutChangeListener(this)
        // Only an explicit false holds the transition back, so both true and null start it.
        if (exploreMeFragment.uiState.value.canStartTransition != false) {
            exploreMeFragment.startPostponedEnterTransition()
        }
    }
}
