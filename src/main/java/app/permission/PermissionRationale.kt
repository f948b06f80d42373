/*
 * Shows a headline-styled text beside an icon in a vertically centered row, spaced by spacing8. It
 * has no state or callbacks, and PermissionDialog places it directly under its title.
 */
package app.permission

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.theme2.Spacing
import app.theme2.ThemeLocals
import nl.syrirel.R

@Composable
fun PermissionRationale(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(Spacing.spacing8)
    ) {
        Text(
            stringResource(R.string.res_0x7f1402e8_activity_campus_map),
            color = ThemeLocals.dimensLocal.current.neutral0,
            style = ThemeLocals.typographyLocal.current.headline2,
        )
        // With contentDescription null, accessibility services skip the icon, so the row is
        // announced by its text alone.
        Image(
            painter = painterResource(id = R.drawable.ic_health_connect),
            contentDescription = null, // Decorative element.
        )
    }
}
