/*
 * Lays out the permission request as a centered column, from top to bottom: title, rationale row,
 * description, privacy sentence with its link, enable button and an underlined dismiss text. It
 * holds no state; every action only reports through its callbacks, so the caller decides what
 * asking, dismissing or opening the privacy policy does.
 */
package app.permission

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import app.ui.button.TextButton
import app.theme2.Spacing
import app.theme2.ThemeLocals
import nl.syrirel.R

@Composable
fun PermissionDialog(
    onAskPermission: () -> Unit,
    onDismiss: () -> Unit,
    onPrivacyPolicy: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier applies only to the column. Each child starts from a fresh Modifier,
    // so outer padding or sizing is not repeated on the children.
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        Text(
            text = stringResource(R.string.res_0x7f1406c8_crm_hc_permission_title),
            modifier = Modifier.fillMaxWidth(),
            color = ThemeLocals.dimensLocal.current.primary500,
            style = ThemeLocals.typographyLocal.current.headline2
        )
        PermissionRationale(modifier = Modifier.fillMaxWidth())
        Text(
            text = stringResource(R.string.res_0x7f1406c2_crm_hc_permission_description),
            modifier = Modifier.fillMaxWidth(),
            color = ThemeLocals.dimensLocal.current.neutral0,
            style = ThemeLocals.typographyLocal.current.body2
        )
        // Taps on the underlined phrase call onPrivacyPolicy; taps elsewhere in the sentence do
        // nothing.
        ClickableLinkText(
            onLink = onPrivacyPolicy,
            modifier = Modifier
                .padding(vertical = Spacing.spacing8)
                .fillMaxWidth()
        )
        // The large top padding separates the enable action from the explanatory text above it.
        TextButton(
            text = stringResource(R.string.res_0x7f1406c3_crm_hc_permission_enable),
            onClick = onAskPermission,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = Spacing.spacing48)
        )
        // Dismissal is a clickable Text rather than a button. The padding is applied before
        // clickable, so it stays outside the tap area and only the text itself responds.
        Text(
            modifier = Modifier
                .padding(Spacing.spacing16)
                .clickable(onClick = onDismiss),
            text = stringResource(R.string.res_0x7f140517_action_button_nothanks),
            style = ThemeLocals.typographyLocal.current.body2,
            color = ThemeLocals.dimensLocal.current.neutral0,
            textDecoration = TextDecoration.Underline
        )
    }
}
