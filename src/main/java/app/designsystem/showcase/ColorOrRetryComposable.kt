/*
 * Replays one of two composable calls with the arguments it stored. Index 0 draws a color card
 * from a color provider and a name; any other index draws an error view from a UI state and a
 * retry callback, with both Any? fields cast to match the chosen branch.
 */
package app.designsystem.showcase

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.livedata.UiState
import app.evribex.ui.StateScreens

internal class ColorOrRetryComposable(
    val colorOrState: Any?,
    val nameOrOnRetry: Any?,
    val modifier: Modifier,
    val changed: Int,
    val default: Int,
    val index: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // A field whose type does not match the branch throws ClassCastException at its cast. In
        // both branches bit 0 of changed is set before it goes through updateChangedFlags.
        when (index) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val color = colorOrState as (Composer, Int) -> Color
                val name = nameOrOnRetry as String
                ColorCard(color, name, modifier, composer, updateChangedFlags(changed or 1), default)
            }
            else -> {
                val state = colorOrState as UiState<*>
                @Suppress("UNCHECKED_CAST")
                val onRetry = nameOrOnRetry as () -> Unit
                StateScreens.ErrorView(updateChangedFlags(changed or 1), default, onRetry, state, composer, modifier)
            }
        }
    }
}
