/*
 * Draws an icon above a text label in a column, with both centred horizontally. The text colour
 * and typography come from theme composition locals, so they follow the current theme. The icon
 * and label arrive as resource ids and are resolved during composition.
 */
package app.chart

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.theme2.Spacing
import app.theme2.ThemeLocals

object IconLabel {

    /**
     * The caller's modifier goes to the column, and verticalArrangement places the icon and text
     * pair within it, centred by default.
     */
    @Composable
    fun drawIconLabel(
        @DrawableRes icon: Int,
        @StringRes label: Int,
        modifier: Modifier = Modifier,
        verticalArrangement: Arrangement.Vertical = Arrangement.Center
    ) {

        // The column aligns children to Start, but each child overrides this with its own align,
        // so both sit on the column's centre line.
        Column(
            modifier = modifier,
            verticalArrangement = verticalArrangement,
            horizontalAlignment = Alignment.Start
        ) {

            // A null contentDescription makes the image decorative, so accessibility services read
            // only the label text.
            Image(
                painter = painterResource(icon),
                contentDescription = null,
                modifier = Modifier
                    .padding(bottom = Spacing.spacing6)
                    .align(Alignment.CenterHorizontally)
            )

            // Padding is applied after align, so the text keeps 16-step spacing from the column
            // edges while staying centred.
            Text(
                text = stringResource(label),
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(horizontal = Spacing.spacing16),
                color = ThemeLocals.dimensLocal.current.labelText,
                textAlign = TextAlign.Center,
                style = ThemeLocals.typographyLocal.current.label,
            )
        }
    }
}
