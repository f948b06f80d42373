/*
 * Fills its parent Box with an empty spacer that draws a ripple for interactions emitted on the
 * given source.
 */
package app.dropdown

import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class RippleSpacerContent(
    private val boxScope: BoxScope,
    private val interactionSource: MutableInteractionSource,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // matchParentSize sizes the spacer to the Box after the other children are measured, so it
        // doesn't enlarge the Box. indication only draws and handles no input, so presses must be
        // emitted on this interactionSource elsewhere.
        Spacer(
            modifier = with(boxScope) { Modifier.matchParentSize() }
                .indication(
                    interactionSource = interactionSource,
                    indication = ripple()
                )
        )
    }
}
