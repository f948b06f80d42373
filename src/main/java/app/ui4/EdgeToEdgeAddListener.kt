/*
 * Records each edge-to-edge fragment in the shared list and hides the activity banner as soon as
 * one is added; other fragments are ignored.
 */
package app.ui4

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import nl.syrirel.app.main.MainActivity

class EdgeToEdgeAddListener(
    val edgeToEdgeFragments: ArrayList<Fragment>,
    val activity: MainActivity,
) : (FragmentManager, Fragment) -> Unit {
    override fun invoke(manager: FragmentManager, fragment: Fragment) {
        if (fragment is EdgeToEdgeFragment) {
            edgeToEdgeFragments.add(fragment)
            activity.bannerState.isVisible.value = false
        }
    }
}
