package app.navigation3

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.ui5.NavigationHelper
import nl.syrirel.app.R

/**
 * Carries out the performance page's navigation in its fragment's nested graph: the awards
 * overview and the training history. The profile icon's navigation goes through [fragment] too.
 */
class ProfileViewModel(val fragment: Fragment) {

    fun openAwards() {
        NavigationHelper.navigate(fragment.findNavController(), R.id.awardsFragment, null)
    }

    fun openHistory() {
        NavigationHelper.navigate(fragment.findNavController(), R.id.historyFragment, null)
    }
}
