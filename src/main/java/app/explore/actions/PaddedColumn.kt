/*
 * Renders a column of three numbered label rows, stacked from the top and aligned to the start
 * edge. The background color comes from LocalDimens and its shape from LocalShapes, both read from
 * the theme composition locals at composition time. The caller's modifier is applied before the
 * background, so any size or padding it carries wraps the drawn shape.
 */
package app.explore.actions

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme2.ThemeLocals.LocalDimens
import app.theme2.ThemeLocals.LocalShapes
import app.theme2.Spacing
import app.ui.rows.NumberLabelRow
import app.R

@Composable
fun PaddedColumnContent(modifier: Modifier = Modifier) {
    val dimens = LocalDimens.current
    Column(
        modifier = modifier
           .background(
               dimens.background,
               LocalShapes.current.background
           ),
        verticalArrangement        = Arrangement.Top,
        horizontalAlignment        = Alignment.Start
    ) {
        // Built once and reused by rows 1 and 2; it has no bottom padding, so the gap between rows
        // comes only from each row's top spacing.
        val horizontalPadding = Modifier.padding(
            start  = Spacing.spacing16,
            top    = Spacing.spacing24,
            end    = Spacing.spacing16
        )
        NumberLabelRow(
            number = 1,
            textRes = R.string.label_explore_home,
            modifier = horizontalPadding
        )
        NumberLabelRow(
            number = 2,
            textRes = R.string.label_explore_display_formats,
            modifier = horizontalPadding
        )
        // The last row also gets bottom padding
        NumberLabelRow(
            number = 3,
            textRes = R.string.label_explore_layouts,
            modifier =  Modifier.padding(
                start  = Spacing.spacing16,
                top    = Spacing.spacing24,
                end    = Spacing.spacing16,
                bottom = Spacing.spacing24
            )
        )

    }

}
