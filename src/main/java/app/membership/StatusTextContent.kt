/*
 * Renders a membership card's tag as bold 14sp bodyMedium text with Spacing.spacing4 padding, and
 * a card without a tag shows an empty string. The colour is read from labelColor.value during
 * composition, so a change to that State recomposes the text.
 */
package app.membership

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.membership.ui.MembershipCard
import app.ui.text.textFor
import app.theme2.Spacing
import app.theme2.ThemeLocals

@Composable
fun StatusTextContent(uiModel: MembershipCard, labelColor: State<Color>) {
    Text(
        text = uiModel.tag?.textFor() ?: "",
        modifier = Modifier.padding(Spacing.spacing4),
        color = labelColor.value,
        style = ThemeLocals.typographyLocal.current.bodyMedium.copy(
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
        ),
    )
}
