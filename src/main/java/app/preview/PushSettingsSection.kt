/*
 * Stacks three toggle rows for recents, shift bookings and news, each fed by one field of the push
 * settings model and sending changes to its own callback. The section keeps no state, so a
 * switch's checked value changes only when the caller passes new settings.
 */
package app.preview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme2.Spacing
import push.settings.PushSettingsUIModel as PushSettingsUiModel

@Composable
fun showPushSettingsSection(
    pushSettings: PushSettingsUiModel?,
    onReceiveRecentsPushChange: (Boolean) -> Unit,
    onReceiveBookingsPushChange: (Boolean) -> Unit,
    onReceiveNewsPushChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    // Null settings count as off, so with no model every row is unchecked and disabled. A false
    // master flag disables all three rows while each keeps its own checked value: news true with
    // master false gives a checked, disabled news switch.
    val areEnabled = pushSettings?.arePushNotificationsEnabled ?: false

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(Spacing.spacing2),
        horizontalAlignment = Alignment.Start,
    ) {
        showPushToggleRow(
            text = stringResource(Strings.Recents),
            onPushChange = onReceiveRecentsPushChange,
            checked = pushSettings?.areRecentsEnabled ?: false,
            enabled = areEnabled,
        )
        showPushToggleRow(
            text = stringResource(Strings.ShiftBookings),
            onPushChange = onReceiveBookingsPushChange,
            checked = pushSettings?.areBookingsEnabled ?: false,
            enabled = areEnabled,
        )
        showPushToggleRow(
            text = stringResource(Strings.News),
            onPushChange = onReceiveNewsPushChange,
            checked = pushSettings?.areNewsEnabled ?: false,
            enabled = areEnabled,
        )
    }
}
