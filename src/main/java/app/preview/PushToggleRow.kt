/*
 * Draws one settings row with a cross-fading icon, a label whose color animates between active and
 * inactive, and a switch, all driven by checked. The row keeps no toggle state; it hands each
 * switch change straight to onPushChange.
 */
package app.preview

import androidx.compose.animation.Crossfade
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme2.MotionTokens
import app.theme2.Spacing
import app.theme2.ThemeLocals
import app.ui.button.Switch

@Composable
fun showPushToggleRow(
    text: String,
    onPushChange: (Boolean) -> Unit,
    checked: Boolean,
    modifier: Modifier = Modifier,
    enabled: Boolean = true
) {
    // Whenever checked flips, the label color eases to the new target over the shared tween
    // instead of jumping.
    val textColor by animateColorAsState(targetValue = if (checked) ThemeLocals.LocalColors.current.textActive else ThemeLocals.LocalColors.current.textInactive, animationSpec = MotionTokens.createTween(), label = "color")

    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(ThemeLocals.LocalColors.current.surfaceBackground),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Crossfade calls iconPreview with each checked value, so during a change the old and new
        // icons are drawn fading over each other.
        Crossfade(targetState = checked, animationSpec = MotionTokens.createTween(), label = "icon", content = NotificationPreviews.iconPreview)
        // Weight 1f gives the label all the width the icon and switch leave, pushing the switch to
        // the row's end.
        Text(
            text = text,
            modifier = Modifier.weight(weight = 1f),
            color = textColor,
            style = ThemeLocals.LocalTypography.current.body,
        )

        Switch(
            checked = checked,
            onCheckedChange = onPushChange,
            modifier = Modifier.padding(end = Spacing.spacing16),
            enabled = enabled,
        )
    }
}
