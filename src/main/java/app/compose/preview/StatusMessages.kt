/*
 * Shows a fixed information panel: the app name as a headline above the energy summary text. Both
 * sit on a soft yellow background clipped to the theme's panel shape. The panel takes no state or
 * callbacks, only a modifier.
 */
package app.compose.preview

import app.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import app.theme2.Spacing
import app.theme2.ThemeLocals

@Composable
fun StatusMessages(
    modifier: Modifier = Modifier,
) {
    val dimens = ThemeLocals.dimensLocal.current
    // Modifier order matters here: clipping before the background keeps the yellow fill inside the
    // panel shape, and padding after the background keeps the inset inside the coloured area.
    val modifier = modifier
        .clip(ThemeLocals.shapesLocal.current.panel)
        .background(dimens.softYellow)
        .padding(Spacing.spacing24)
    // The 24 gap between the two texts matches the 24 padding around them, so the spacing looks
    // even on all sides.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(Spacing.spacing24),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = R.string.app_name),
            color = ThemeLocals.dimensLocal.current.neutral900,
            style = ThemeLocals.typographyLocal.current.headline5,
        )
        Text(
            text = stringResource(id = R.string.energy_summary),
            color = ThemeLocals.dimensLocal.current.neutral900,
            style = ThemeLocals.typographyLocal.current.body1,
        )
    }
}
