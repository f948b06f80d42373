/*
 * Shows a push-notifications message above a full-width button in a padded column. Clicking the
 * button only calls onGivePermissionClicked, so requesting the permission is left to the caller.
 */
package app.preview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme2.Spacing
import app.theme2.ThemeLocals
import app.ui.button.TextButtonDisabled

@Composable
fun showPermissionPrompt(
    onGivePermissionClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first and this padding after it, so the padding sits inside any
    // size or background the caller sets.
    Column(
        modifier = modifier.padding(horizontal = Spacing.spacing16, vertical = Spacing.spacing8),
        verticalArrangement = Arrangement.spacedBy(Spacing.spacing8),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(Strings.PushNotificationsPrompt),
            color = ThemeLocals.LocalColors.current.textDefault,
            style = ThemeLocals.LocalTypography.current.body,
        )
        // The button alone fills the column width; the message above keeps its own width and
        // starts at the left edge.
        TextButtonDisabled(
            text = stringResource(Strings.GiveSettingsPermission),
            modifier = Modifier.fillMaxWidth(),
            onClick = onGivePermissionClicked,
        )
    }
}
