/*
 * Builds the pill button's inner row, an icon and a text label that share one animated tint: black
 * while tinted and the theme text color otherwise.
 */
package app.explore.actions

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.theme2.MotionTokens
import app.theme2.Spacing
import app.theme2.ThemeLocals

// Icon and label of the pill button; both are tinted black when tinted
class PillButtonLineContent(val tinted: Boolean) {
    val content: @Composable BoxScope.() -> Unit = {
        Row(horizontalArrangement = Arrangement.spacedBy(Spacing.spacingSmall)) {
            // The tint animates with the standard motion spec, so toggling tinted fades the color
            // instead of switching at once; the label names the animation for tooling.
            val tint by animateColorAsState(
                if (tinted) Color.Black else ThemeLocals.dimensLocal.current.textColor,
                MotionTokens.animationSpec(MotionTokens.standard),
                label = "Tint Change",
            )
            // The icon has no content description, so the text beside it carries the meaning.
            Icon(painterResource(2131231478), null, tint = tint)
            Text(
                stringResource(2132017285),
                color = tint,
                style = ThemeLocals.typographyLocal.current.bodyStyle,
            )
        }
    }
}
