/*
 * Closes the back stack by popping the overview fragment's navigation controller back one
 * destination.
 */
package Y8

import androidx.navigation.fragment.findNavController
import navigation.BackStackCloser
import nl.syrirel.app.explore.jaldania.JaldaNiaOverviewFragment

class BackNavigator(val fragment: JaldaNiaOverviewFragment) : BackStackCloser {
    override fun close() {
        fragment.findNavController().popBackStack()
    }
}
