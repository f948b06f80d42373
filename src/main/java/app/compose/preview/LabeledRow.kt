/*
 * Draws a two-part block: the role as a subtitle, then a row that pairs a location pin icon with
 * the locations text. Both strings are resolved through textFor before display. The caller's
 * modifier applies only to the outer column.
 */
package app.compose.preview

import app.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.lifecycle2.textFor
import app.theme2.Spacing
import app.theme2.ThemeLocals
import app.ui.text.UiText

@Composable
fun LabeledRow(
    name: UiText,
    role: UiText,
    locations: UiText,
    modifier: Modifier = Modifier,
) {
    // Children stack from the top and align to the start edge, so the role text and the icon row
    // share the same left edge.
    Column(
        modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            modifier = Modifier.padding(top = Spacing.spacing8),
            text = textFor(role),
            color = ThemeLocals.dimensLocal.current.neutral900,
            style = ThemeLocals.typographyLocal.current.subtitle1,
        )
        Row(
            modifier = Modifier.padding(top = Spacing.spacing16),
            horizontalArrangement = Arrangement.spacedBy(Spacing.spacing8),
            verticalAlignment = Alignment.Top,
        ) {
            // The null content description marks the pin as decorative, so accessibility services
            // read only the text beside it. Because the row aligns children by their top edges,
            // the 4 top padding moves the icon down to sit nearer the first line of text.
            Icon(
                painterResource(R.drawable.ic_baseline_location_on_24),
                null,
                modifier = Modifier.padding(top = Spacing.spacing4),
                tint = ThemeLocals.dimensLocal.current.neutral600,
            )
            Text(
                text = textFor(locations),
                color = ThemeLocals.dimensLocal.current.neutral700,
                style = ThemeLocals.typographyLocal.current.body1,
            )
        }
    }
}
