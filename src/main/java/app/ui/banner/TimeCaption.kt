/*
 * Renders a column from a performance metric: a one-line title in the primary text color above a
 * subtitle of up to two lines in a secondary color. A null metric, title or subtitle shows an
 * empty string. The caller's modifier and vertical arrangement decide where the texts sit within
 * the column.
 */
package app.ui.banner

import appearance.ThemeMode
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import app.theme2.Spacing
import app.theme2.ThemeLocals
import performance.ui.PerformanceMetricUIModel

@Composable
fun timeCaption(
    metric: PerformanceMetricUIModel?,
    modifier: Modifier = Modifier,
    color: Color? = null,
    vertical: Arrangement.Vertical = Arrangement.Bottom,
    option: ThemeMode = ThemeMode.Dark
 ){

    val optionColor = when(option) {
        ThemeMode.Dark -> ThemeLocals.dimensLocal.current.secondaryTextDark
        ThemeMode.Light -> ThemeLocals.dimensLocal.current.secondaryTextLight
    }
    // An explicit color wins; otherwise the theme mode's secondary color is used, e.g. color null
    // with Light gives secondaryTextLight. Keyed on both inputs, so a theme change recomputes it.
    val tc = remember(color, optionColor) { color ?: optionColor }

    // Keyed on the title value, so an equal title from a new metric object reuses the stored
    // string.
    val title = remember(metric?.title) { metric?.title ?: "" }
    val subTitle = remember(metric?.subTitle) { metric?.subTitle ?: "" }

    val baseSpacing = Spacing.spacing0

    Column(
        modifier = modifier,
        verticalArrangement = vertical,
        horizontalAlignment = Alignment.Start,
    ) {
        Text (
            text = title,
            modifier = Modifier
                .fillMaxWidth()
                .padding(end = Spacing.spacing8),
            color = ThemeLocals.dimensLocal.current.primaryText,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = ThemeLocals.typographyLocal.current.title
        )

        Text (
            text = subTitle,
            modifier = Modifier
                .fillMaxWidth()
                .padding(end = Spacing.spacing8),
            color = tc,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = ThemeLocals.typographyLocal.current.caption
        )
    }
}
