/*
 * Draws a close icon that calls onClick. The click area is on a Box that is at least the minimum
 * interactive size, and the press ripple is drawn on the inner Image.
 */
package app.ui.button

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import nl.syrirel.R

@Composable
fun ClickableIconButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    size: Dp = IconSizeDefaults.largeSize,
) {
    // Remembered once and shared by clickable and indication, so presses on the Box reach the
    // ripple on the Image; without the shared source the Image would never see them.
    val interaction = remember { MutableInteractionSource() }
    // Unbounded, so the ripple may spread past the icon's bounds.
    val selectionRipple = ripple(bounded = false)
    // The ripple is drawn on the icon only, not on the whole touch target.
    Box(
        modifier = modifier
            .clickable(interactionSource = interaction, onClick = onClick, indication = null)
            .minimumInteractiveComponentSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // size applies only to the image; the touch target stays at least the minimum interactive
        // size, even for smaller icons.
        Image(
            painter = painterResource(R.drawable.ic_app_bar_close_button),
            contentDescription = stringResource(R.string.AccessibilityDescription_cancel),
            modifier = Modifier
                .align(Alignment.Center)
                .indication(interaction, selectionRipple)
                .size(size),
        )
    }
}
