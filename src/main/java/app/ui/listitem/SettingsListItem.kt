package app.ui.listitem

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Immutable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.theme2.ThemeLocals

/** Background and content colours of a settings row. */
@Immutable
data class SettingsListItemColors(val containerColor: Color, val contentColor: Color)

/** The theme's colours for settings rows: the surface and the text colour on it. */
@Composable
fun settingsListItemColors(): SettingsListItemColors {
    val colors = ThemeLocals.dimensLocal.current
    return SettingsListItemColors(containerColor = colors.neutral0, contentColor = colors.onSurface)
}

/**
 * A settings row: the label at the start and its control after it. When both do not fit on one
 * line the control wraps below the label, [verticalSpacing] apart.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun SettingsListItem(
    label: @Composable () -> Unit,
    control: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    colors: SettingsListItemColors = settingsListItemColors(),
    horizontalSpacing: Dp,
    verticalSpacing: Dp,
) {
    CompositionLocalProvider(LocalContentColor provides colors.contentColor) {
        FlowRow(
            modifier = Modifier.background(colors.containerColor).then(modifier),
            horizontalArrangement = Arrangement.spacedBy(horizontalSpacing, Alignment.Start),
            verticalArrangement = Arrangement.spacedBy(verticalSpacing),
        ) {
            Box(Modifier.weight(1f).align(Alignment.CenterVertically)) { label() }
            Box(Modifier.align(Alignment.CenterVertically)) { control() }
        }
    }
}
