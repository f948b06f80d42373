/*
 * Holds a fragment and view so invoking calls the playground handler with index 3, like
 * PlaygroundAction3B.
 */
package actions

import android.view.View
import nl.syrirel.app.debug.playground.DebugPlaygroundFragment

public class PlaygroundAction3A(val fragment: DebugPlaygroundFragment, val view: View) : () -> Unit {

    override fun invoke() {
        DebugPlaygroundFragment.onPlaygroundItemClicked(fragment, view, 3)
    }
}
