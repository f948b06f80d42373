/*
 * Draws a full-width clickable action bar with an add icon beside a localized label, on the
 * theme's action background and clipped to the theme's button shape. One interaction source links
 * two things. The Box's click handler draws no indication of its own. A full-size Spacer
 * underneath the content draws the ripple. Pressing anywhere on the bar therefore shows the themed
 * ripple beneath the icon and text.
 */
package app.booking

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import nl.syrirel.app.R
import app.theme2.ThemeLocals.LocalDimens
import app.theme2.ThemeLocals.LocalExtras
import app.theme2.ThemeLocals.LocalShapes
import app.theme2.ThemeLocals.LocalTypography
import app.theme2.Spacing

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ActionRow(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // This indication is used only by the Spacer below. The clickable modifier gets none.
    val indication = ripple()
    // Remembered so press state survives recomposition. The clickable modifier emits presses into
    // this source and the Spacer's indication draws them. A new source on each composition would
    // break that link.
    val interactionSource = remember { MutableInteractionSource() }
    // Clip comes before background and clickable, so the background and the child ripple layer are
    // both cut to the button shape. Passing indication = null to clickable means the ripple is
    // drawn only once, by the Spacer.
    Box(
        modifier =
            modifier
                .fillMaxWidth()
                .clip(LocalShapes.current.button)
                .background(LocalDimens.current.actionBackground)
                .clickable(interactionSource = interactionSource, indication = null, onClick = onClick),
        contentAlignment = Alignment.TopStart,
    ) {
        // The ripple is drawn on a separate layer so it uses the theme's ripple configuration
        CompositionLocalProvider(LocalRippleConfiguration provides LocalExtras.current.rippleConfiguration) {
            // Sized to the Box, so the ripple covers the whole bar. It is declared before the Row,
            // so it is drawn beneath the icon and label.
            Spacer(
                Modifier
                    .matchParentSize()
                    .indication(interactionSource, indication),
            )
        }
        // The Box has no fixed height, so the bar is as tall as this row, including the image's
        // vertical padding.
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Center) {
            // No content description, so only the label text describes this action.
            Image(
                modifier = Modifier.padding(vertical = Spacing.spacing24),
                painter = painterResource(id = R.drawable.ic_add),
                contentDescription = null,
            )
            Spacer(modifier = Modifier.width(Spacing.spacing12))
            // The 1 dp bottom padding shifts the label slightly up against the centred icon.
            Text(
                modifier = Modifier.padding(bottom = 1.dp),
                text = stringResource(R.string.schedule_action),
                style = LocalTypography.current.action,
                color = LocalDimens.current.actionText,
            )
        }
    }
}
