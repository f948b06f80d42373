package app.bridaren

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Back on a screen that is the first of its host: a fragment the host stacked on top is popped
 * first, otherwise the host activity closes.
 */
class BridaRenBackCallback(
    private val fragment: Fragment,
    private val activity: FragmentActivity,
) : (OnBackPressedCallback) -> Unit {
    override fun invoke(callback: OnBackPressedCallback) {
        if (!activity.supportFragmentManager.popBackStackImmediate()) {
            activity.finish()
        }
    }
}
