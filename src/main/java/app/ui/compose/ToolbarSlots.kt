/*
 * Supplies shared pieces for ClearTextToolbar: the close icon used inside ToolbarCloseButton, the
 * centred title used as the centre slot, and two previews. The previews render the toolbar with
 * the Clear action enabled and disabled. Each piece is a singleton object exposed as a
 * function-typed property.
 */
package app.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import app.theme2.ThemeLocals

object ToolbarSlots {
    /**
     * Content of the IconButton in ToolbarCloseButton.
     */
    val closeIcon: @Composable () -> Unit = { ToolbarIcon() }
    /**
     * Passed as the centre slot of ToolbarSlots in ClearTextToolbar.
     */
    val titleText: @Composable (BoxScope) -> Unit = { ToolbarTitle(it) }
    /**
     * Renders the toolbar with Clear enabled.
     */
    val enabledPreview: @Composable () -> Unit = ToolbarWithBackPreview
    /**
     * Renders the toolbar with Clear disabled.
     */
    val disabledPreview: @Composable () -> Unit = ToolbarPreview

    /**
     * The image has a null content description, so screen readers do not announce it.
     */
    internal object ToolbarIcon : @Composable () -> Unit {
        @Composable
        override fun invoke() { Image(painterResource(2131231211), null) }
    }
    internal object ToolbarTitle : @Composable (BoxScope) -> Unit {
        /**
         * The title is centred, kept to one line with an ellipsis, coloured textPrimary and set in
         * title typography.
         */
        @Composable
        override fun invoke(scope: BoxScope) { val modifier = scope.run { Modifier.align(Alignment.Center) }; Text(stringResource(2132018803), modifier, ThemeLocals.dimensLocal.current.textPrimary, overflow = TextOverflow.Ellipsis, maxLines = 1, style = ThemeLocals.typographyLocal.current.title) }
    }
    internal object ToolbarWithBackPreview : @Composable () -> Unit {
        /**
         * Both previews pass no-op callbacks and differ only in the enabled flag.
         */
        @Composable
        override fun invoke() { ClearTextToolbar({}, {}, true) }
    }
    internal object ToolbarPreview : @Composable () -> Unit {
        @Composable
        override fun invoke() { ClearTextToolbar({}, {}, false) }
    }
}
