/*
 * Lays out three toggle rows in a top-aligned column, one each for the recents, bookings and news
 * push settings. Each row's checked state comes from the matching PushSettingsUiModel field and
 * its taps go to its own callback. The column keeps no state, so a switch changes only when the
 * caller supplies an updated model.
 */
package app.notifications.sheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import twopane.rememberTwoPaneState
import ui.push.PushSettingsUiModel
import nl.syrirel.app.R

@Composable
internal fun PushSettingsColumn(
    pushSettings: PushSettingsUiModel,
    onSwitchRecents: (Boolean) -> Unit,
    onSwitchBookings: (Boolean) -> Unit,
    onSwitchNews: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    // One state is remembered here and passed to every row, so all three share it instead of each
    // SwitchRow remembering its own default.
    val colors = rememberTwoPaneState()
    Column(
        modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SwitchRow(
            stringResource(id = R.string.push_list_recents),
            pushSettings.receiveRecentsPush,
            onSwitchRecents,
            Modifier.fillMaxWidth(),
            colors
        )
        SwitchRow(
            stringResource(id = R.string.push_list_bookings),
            pushSettings.receiveBookingsPush,
            onSwitchBookings,
            Modifier.fillMaxWidth(),
            colors
        )
        SwitchRow(
            stringResource(id = R.string.push_list_news),
            pushSettings.receiveNewsPush,
            onSwitchNews,
            Modifier.fillMaxWidth(),
            colors
        )
    }
}
