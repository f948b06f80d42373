/*
 * Shows a number inside a round outline next to a label taken from a string resource. The two are
 * separated by Spacing.spacing16. Styles and colors fall back to the theme's composition locals.
 */
package app.ui.rows

import androidx.annotation.StringRes
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import app.theme2.Spacing
import app.theme2.ThemeLocals

/**
 * The defaults read ThemeLocals values with .current, so they resolve from whatever theme encloses
 * the call site during composition.
 */
@Composable
fun NumberLabelRow(
    number: Int,
    @StringRes textRes: Int,
    modifier: Modifier = Modifier,
    numberStyle: TextStyle = ThemeLocals.LocalTypography.current.body,
    color: Color = ThemeLocals.LocalColors.current.primary,
    labelStyle: TextStyle = ThemeLocals.LocalTypography.current.body,
    labelColor: Color = ThemeLocals.LocalColors.current.secondary) {

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(Spacing.spacing16),
        verticalAlignment = Alignment.Top
    ) {
        // The border is applied before the padding, so the outline is drawn outside the
        // RowDimens.spacing gap around the digits. CircleShape rounds corners by half the smaller
        // side, so a wider number such as 12 gets a pill outline.
        Text(
            modifier = Modifier
                .border(RowDimens.borderWidth, color,CircleShape)
                .padding(RowDimens.spacing)
                .alignByBaseline(),
            text = number.toString(),
            color = color,
            style = numberStyle
        )
        // Both texts use alignByBaseline, so their baselines line up and this overrides the row's
        // Top alignment for them.
        Text(
            modifier = Modifier.alignByBaseline(),
            text = stringResource(id = textRes),
            color = labelColor,
            style = labelStyle
        )
    }
}
