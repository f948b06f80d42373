/*
 * Holds composable lambdas for previewing notification toggles. One is an icon whose drawable and
 * tint follow its checked flag. The other two are toggle rows that keep their checked value in
 * remembered mutable state and write each change back, so the preview switch responds to taps. The
 * two rows differ only in label and starting value.
 */
package app.preview

import app.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import app.theme2.Spacing
import app.theme2.ThemeLocals

object NotificationPreviews {
    /**
     * The start padding of 16 and end padding of 8 come from the Spacing scale; because
     * contentDescription is null, accessibility services treat the image as decorative.
     */
    val iconPreview: @Composable (Boolean) -> Unit = { isChecked ->
        Image(
            painter = painterResource(
                if (isChecked) {
                    // When checked, the icon uses the on drawable with the neutral900 tint; when
                    // unchecked, it uses the off drawable with neutral500.
                    R.drawable.ic_toggle_icon_on
                } else {
                    R.drawable.ic_toggle_icon_off
                }
            ),
            contentDescription = null,
            modifier = Modifier.padding(start = Spacing.spacing16, end = Spacing.spacing8),
            colorFilter = ColorFilter.tint(
                if (isChecked) {
                    ThemeLocals.dimensLocal.current.neutral900
                } else {
                    ThemeLocals.dimensLocal.current.neutral500
                }
            )
        )
    }
    /**
     * Starts checked; remember keeps the toggled value so it is not reset to true on every
     * recomposition.
     */
    val notificationTypeOnePreview: @Composable () -> Unit = {
        var enabledBoolean by remember { mutableStateOf(true) }
        showPushToggleRow(
            text = "Notification type 1",
            onPushChange = {
                enabledBoolean = it
            },
            checked = enabledBoolean
        )
    }
    /**
     * Starts unchecked, so this row first shows the off state.
     */
    val notificationTypeTwoPreview: @Composable () -> Unit = {
        var enabledBoolean by remember { mutableStateOf(false) }
        showPushToggleRow(
            text = "Notification type 2",
            onPushChange = {
                enabledBoolean = it
            },
            checked = enabledBoolean
        )
    }
}
