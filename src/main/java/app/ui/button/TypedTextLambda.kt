/*
 * Stores the arguments of one TypedText call and replays them in the same order when invoked as a
 * (Composer, Int) callback.
 */
package app.ui.button

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.foundation.interaction.MutableInteractionSource

// Recomposition callback that re-invokes TypedText with the captured arguments.
class TypedTextLambda(
    private val text: String,
    private val onClick: () -> Unit,
    private val checked: Boolean,
    private val enabled: Boolean,
    private val type: BarSelectAction,
    private val theme: ButtonTheme,
    private val interactionSource: MutableInteractionSource,
    private val modifier: Modifier,
): Function2<Composer, Int, Unit> {
    @Composable
    override fun invoke(p1: Composer, p2: Int) {
        // Here checked comes before enabled, the reverse of ToggleContentLambda. Keep this order
        // in step with TypedText, since swapping the two Booleans compiles without error.
        TypedText(
            text,
            onClick,
            checked,
            enabled,
            type,
            theme,
            interactionSource,
            modifier
        )
    }
}
