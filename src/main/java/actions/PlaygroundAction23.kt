/*
 * Holds a fragment and view so a later invoke calls the playground click handler with index 23.
 */
package actions

import android.view.View
import nl.syrirel.app.debug.playground.DebugPlaygroundFragment

public class PlaygroundAction23(val fragment: DebugPlaygroundFragment, val view: View) : () -> Unit {

    override fun invoke() {
        DebugPlaygroundFragment.onPlaygroundItemClicked(fragment, view, 23)
    }
}
