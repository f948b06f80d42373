/*
 * Shows a goal's title above its description in a column, both tinted with an alpha picked from
 * the enabled flag.
 */
package app.reader.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme2.ThemeLocals
import app.ui5.colorWithAlpha
import performance.model.PerformanceGoalStreak

@Composable
fun LabeledColumn(
    goal: PerformanceGoalStreak?,
    enabled: Boolean,
    modifier: Modifier = Modifier,
    horizontalAlignment: Alignment.Horizontal = Alignment.CenterHorizontally
) {
    // A null goal or missing title gives empty text; remember recomputes only when the title
    // changes.
    val title = remember(goal?.title) { goal?.title.orEmpty() }
    val description = remember(goal?.description) { goal?.description.orEmpty() }

    // Remembered per enabled value and applied to both text colors.
    val alpha = remember(enabled) { if (enabled) 0.3f else 1.0f }
    // The theme colors are read on each recomposition, so only the alpha is cached.
    val titleColor = ThemeLocals.dimensLocal.current.textPrimary.colorWithAlpha(alpha)
    val descriptionColor = ThemeLocals.dimensLocal.current.textSecondary.colorWithAlpha(alpha)

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = horizontalAlignment
    ) {
        Text(text = title, color = titleColor, style = ThemeLocals.typographyLocal.current.titleStyle)
        Text(text = description, color = descriptionColor, style = ThemeLocals.typographyLocal.current.bodyStyle)
    }
}
