/*
 * Draws a radio button followed by a text label in one row, and both the row tap and the radio tap
 * call the same onClick. The model's description and selected flag are remembered per value, so
 * they refresh only when the model changes. One interaction source is created once and handed to
 * both the row's clickable and the radio. The row itself draws no press indication.
 */
package app.common.actions

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.schedule.ui.ClickHandler
import app.theme2.ThemeLocals
import app.ui.button.RadioButton
import performance.model.PerformanceGoalOption

@Composable
fun ClickableRow(
    model: PerformanceGoalOption,
    modifier: Modifier = Modifier,
    verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
    onClick: () -> Unit = ClickHandler(1)
) {
    val description =
        androidx.compose.runtime.remember(
            model.description
        ) { model.description }
    val isSelected =
        androidx.compose.runtime.remember(
            model.selected
        ) { model.selected }
    // Stable source para el radio button
    val radioInteractionSource = androidx.compose.runtime.remember { MutableInteractionSource() }
    Row(
        modifier = modifier
            .clickable(
                interactionSource = radioInteractionSource,
                indication = null,
                onClick = onClick
            ),
        verticalAlignment = verticalAlignment,
        horizontalArrangement = Arrangement.Start
    ) {
        RadioButton(
            selected = isSelected,
            onClick = onClick,
            interactionSource = radioInteractionSource
        )
        // Weight 1f makes the label fill whatever width the radio button leaves.
        Text(
            text = description,
            style = ThemeLocals.typographyLocal.current.labelStyle,
            modifier = Modifier.weight(1f)
        )
    }
}
