/*
 * Drops edge-to-edge fragments from the list shared with EdgeToEdgeAddListener and, while the
 * activity is resumed, shows the banner only once none remain.
 */
package app.ui4

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import nl.syrirel.app.main.MainActivity

class EdgeToEdgeRemoveListener(
    val edgeToEdgeFragments: ArrayList<Fragment>,
    val activity: MainActivity,
) : (FragmentManager, Fragment) -> Unit {
    override fun invoke(manager: FragmentManager, fragment: Fragment) {
        val isEdgeToEdge = fragment is EdgeToEdgeFragment
        if (isEdgeToEdge) {
            edgeToEdgeFragments.remove(fragment)
        }
        val isResumed = activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
        if (isResumed && isEdgeToEdge) {
            // With two tracked fragments, removing one leaves size 1 and the banner hidden;
            // removing the second makes it visible.
            activity.bannerState.isVisible.value = edgeToEdgeFragments.isEmpty()
        }
    }
}
