/*
 * Renders the Clear action for ClearTextToolbar as a single-line text label centred in its box.
 * The text colour animates between the theme's primary and disabled text colours as enabled
 * changes. Taps reach onClick only while enabled, with an unbounded ripple. The class is itself a
 * composable taking BoxScope, so an instance can be passed straight into a toolbar slot.
 */
package app.ui.compose

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextOverflow
import app.theme2.ThemeLocals

internal class ClearTextButton(private val enabled: Boolean, private val onClick: () -> Unit) : @Composable (BoxScope) -> Unit {
    @Composable
    override fun invoke(scope: BoxScope) {
        // The target colour is textPrimary when enabled and textDisabled otherwise; both are read
        // from the dimens composition local.
        val color = if (enabled) ThemeLocals.dimensLocal.current.textPrimary else ThemeLocals.dimensLocal.current.textDisabled
        // When enabled flips, the colour fades to the new target instead of jumping.
        val textColor by animateColorAsState(color, label = "Clear Text Color")
        // align is only reachable inside BoxScope, so the modifier is built through the scope.
        val modifier = scope.run { Modifier.align(Alignment.Center) }
        // The same interaction source is kept across recompositions, so ripple state is not reset.
        val interactionSource = remember { MutableInteractionSource() }
        // With enabled false, clickable ignores taps and reports the element as disabled to
        // accessibility services.
        val modifier1 = modifier.clickable(interactionSource, ripple(bounded = false), enabled, role = Role.Button, onClick = onClick)
        // Long labels are cut to one line and end in an ellipsis.
        Text(stringResource(2132018799), modifier1, textColor, overflow = TextOverflow.Ellipsis, maxLines = 1, style = ThemeLocals.typographyLocal.current.button)
    }
}
