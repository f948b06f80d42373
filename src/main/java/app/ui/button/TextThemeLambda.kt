/*
 * Stores the arguments of one TextTheme call and replays them when invoked as a (Composer, Int)
 * callback.
 */
package app.ui.button

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

// Recomposition callback that re-invokes TextTheme with the captured arguments.
class TextThemeLambda(
    private val text: String,
    private val enabled: Boolean,
    private val theme: ButtonTheme,
    private val modifier: Modifier,
): Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // A new composable lambda is built on each invoke, but it captures fields fixed at
        // construction, so every replay gets the same arguments.
        val content: @Composable () -> Unit = {
            TextTheme(
                text,
                enabled,
                theme,
                modifier
            )
        }
        @Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
        (content as (Composer, Int) -> Unit).invoke(p1, p2)
    }
}
