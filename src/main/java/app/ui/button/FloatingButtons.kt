/*
 * Provides two floating-bar buttons, one with a text label and one with arbitrary content. Each
 * passes BarSelectAction.Floating to the shared TextButtonBody or ButtonBody. If the caller passes
 * no interaction source, a new one is remembered for each call site.
 */
package app.ui.button

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

object FloatingButtons {

    /**
     * Arguments are passed to TextButtonBody by position, so this call must be updated if that
     * function's parameter order changes.
     */
    @Composable
    fun TextFloatingButton(
        text: String,
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        selected: Boolean = false,
        interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
    ) {
        // Takes primary colours from ButtonColorDefaults, while ContentFloatingButton uses
        // its default colours.
        TextButtonBody(
            text,
            onClick,
            enabled,
            selected,
            BarSelectAction.Floating,
            ButtonColorDefaults.primaryButtonColors,
            interactionSource,
            modifier
        )
    }

    /**
     * A caller can pass its own interactionSource to observe this button's presses and focus from
     * outside.
     */
    @Composable
    fun ContentFloatingButton(
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        selected: Boolean = false,
        interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
        content: @Composable BoxScope.() -> Unit
    ) {
        ButtonBody(
            onClick,
            enabled,
            selected,
            BarSelectAction.Floating,
            ButtonColorDefaults.defaultButtonColors(),
            interactionSource,
            modifier,
            content
        )
    }
}
