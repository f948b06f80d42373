/*
 * Provides two text buttons that differ only in their colour set. Each forwards its arguments to
 * TextButtonBody with BarSelectAction.Small and either the primary or the secondary button
 * colours.
 */
package app.ui.button

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

object TextButtons {

    @Suppress("LongParameterList")
    @Composable
    fun TextButtonPrimary(
        text: String,
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        selected: Boolean = false,
        interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    ) {
        // Arguments are positional, so their order must match TextButtonBody's parameters. The
        // default interaction source is remembered per call site; pass one to observe presses from
        // outside.
        TextButtonBody(
            text,
            onClick,
            enabled,
            selected,
            BarSelectAction.Small,
            ButtonColorDefaults.primaryButtonColors,
            interactionSource,
            modifier,
        )
    }

    /**
     * Mirrors TextButtonPrimary with the secondary colours. The positional call below uses the
     * same argument order, so any change to TextButtonBody's parameters must be made in both
     * calls.
     */
    @Suppress("LongParameterList")
    @Composable
    fun TextButtonSecondary(
        text: String,
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        selected: Boolean = false,
        interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    ) {
        TextButtonBody(
            text,
            onClick,
            enabled,
            selected,
            BarSelectAction.Small,
            ButtonColorDefaults.secondaryButtonColors,
            interactionSource,
            modifier,
        )
    }
}
