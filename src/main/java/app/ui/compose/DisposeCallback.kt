/*
 * Runs one of two actions chosen by kind.
 */
package app.ui.compose

import main.MainActions
import venue.ui.VenueDisabledDetailsUIModel

internal class DisposeCallback(private val kind: Int) : (Any?) -> Unit {
    /**
     * Kind 0 only casts to VenueDisabledDetailsUIModel; any other kind calls showPushPermission.
     */
    override fun invoke(argument: Any?) { when (kind) { 0 -> argument as VenueDisabledDetailsUIModel; else -> (argument as MainActions).showPushPermission() } }
}
