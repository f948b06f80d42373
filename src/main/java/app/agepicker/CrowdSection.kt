/*
 * Lays out a titled bar chart section as a top-aligned, start-aligned column: a headline title, an
 * optional secondary subtitle and a full-width chart of the crowd entries. Colours and text styles
 * are read from the theme composition locals, so the section follows the theme provided above it.
 */
package app.agepicker

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.chart2.BarChart
import app.lifecycle2.textFor
import kotlinx.collections.immutable.PersistentList as EntryList
import app.graph.GraphEntryUiModel
import app.theme2.Spacing
import app.theme2.ThemeLocals
import app.ui.text.UiText

@Composable
fun CrowdSection(
    title: UiText,
    subtitle: UiText?,
    crowdData: EntryList<GraphEntryUiModel>,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = textFor(title),
            modifier = Modifier.padding(bottom = Spacing.spacing8),
            color = ThemeLocals.dimensLocal.current.textPrimary,
            style = ThemeLocals.typographyLocal.current.headline5,
        )

        // With a null subtitle neither its text nor its spacing16 gap is emitted, so the chart
        // sits directly under the title's spacing8 bottom padding.
        if (subtitle != null) {
            Text(
                text = textFor(subtitle),
                modifier = Modifier.padding(bottom = Spacing.spacing16),
                color = ThemeLocals.dimensLocal.current.textSecondary,
                style = ThemeLocals.typographyLocal.current.body2,
            )
        }

        // The chart fills the column's width, and its height reuses ImageSizes.IconSize, so with
        // 78 dp every crowd chart is exactly that tall.
        BarChart(
            data = crowdData,
            modifier = Modifier
                .fillMaxWidth()
                .height(ImageSizes.IconSize),
        )
    }
}
