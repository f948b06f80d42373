/*
 * Draws one labelled toggle row by passing the text and a switch as the two panes of
 * TwoPaneLayout, with padding and gaps from the theme spacing.
 */
package app.notifications.sheet

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme2.Spacing
import app.theme2.ThemeLocals
import app.ui.button.Switch
import twopane.TwoPaneLayout
import twopane.TwoPaneState
import twopane.rememberTwoPaneState

@Composable
fun SwitchRow(
    text: String,
    checked: Boolean, onChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    colors: TwoPaneState = rememberTwoPaneState()
) {
    // The whole row is the click target and reports the inverted value, so checked = true gives
    // onChange(false). No local state is kept, and the switch flips only after the caller passes
    // the new value back.
    Box(modifier.clickable { onChange(!checked) }) {
        TwoPaneLayout(
            {
                // Colour and style come from composition locals, so they follow whichever theme
                // values are provided above this row.
                val textColor = ThemeLocals.dimensLocal.current.textPrimary
                val textStyle = ThemeLocals.typographyLocal.current.body
                Text(
                    text,
                    color = textColor,
                    style = textStyle
                )
            },
            { Switch(checked, null) },
            Modifier
                .padding(horizontal = Spacing.spacing16)
                .padding(vertical = Spacing.spacing12)
                .fillMaxWidth(),
            colors,
            horizontalGap = Spacing.spacing16,
            verticalGap = Spacing.spacing8
        )
    }
}
