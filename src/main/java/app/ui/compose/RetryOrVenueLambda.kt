/*
 * Re-runs a composable for Compose recomposition from stored arguments. kind selects
 * VenueSelectionNavHost when it is 0 and SplashContent for any other value. data and callback must
 * hold the types that branch casts them to.
 */
package app.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.callbacks.Function1
import app.callbacks.Function2
import app.callbacks.NullaryFunction
import app.result.Holder
import kotlinx.collections.immutable.ImmutableList as PersistentList
import app.splash2.SplashContent

class RetryOrVenueLambda(
    val changedFlags: Int,
    val flags: Int,
    val kind: Int,
    val modifier: Modifier,
    val data: Any?,
    val callback: Holder
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            // The stored flags get their low bit set before updateChangedFlags, and the incoming
            // changed value is not used.
            0 -> VenueSelectionNavHost(updateChangedFlags(changedFlags or 1), flags, callback as Function1<*, *>, data as PersistentList<*>, composer, modifier)
            else -> SplashContent(updateChangedFlags(changedFlags or 1), flags, callback as NullaryFunction, composer, modifier, data as UiState)
        }
    }
}
