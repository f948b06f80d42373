/*
 * Builds the body of an animated content block that, for a target child count, lays out one
 * numbered label and one picker row per child in a column. The returned lambda is an extension on
 * AnimatedContentScope that takes the count as its target state, so a change of count animates
 * between layouts. A pick made in a row is reported to onChildAge together with that row's index.
 */
package app.agepicker

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.R
import app.options.ChildAge
import app.theme2.Spacing
import app.theme2.ThemeLocals

// Shows a label and an age picker for each of the selected number of children.
internal fun ChildCountContent(
    childAges: M7.b_2<M7.b_2<ChildAge.OptionItem<Int>>>,
    enabled: Boolean,
    onChildAge: (Int, ChildAge.OptionItem<Int>) -> Unit,
): @Composable AnimatedContentScope.(Int) -> Unit = { targetState ->
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // Runs once per child. A count of 0 leaves the column empty, and a count of 2 draws rows
        // for indexes 0 and 1, labelled 1 and 2 because the string receives index + 1.
        repeat(targetState) { index: Int ->
            Text(
                text = stringResource(
                    id = R.string.number_children,
                    index + 1,
                ),
                style = ThemeLocals.typographyLocal.current.labelStyle,
                color = ThemeLocals.dimensLocal.current.labelColor,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = Spacing.spacing16),
            )
            // childAges is read at the same index, so it must hold an entry for every index below
            // targetState.
            OptionsPanel.renderGroupList(
                index = index,
                onChildAge = onChildAge,
                items = childAges[index],
                modifier = Modifier
                    .padding(top = Spacing.spacing8)
                    .fillMaxWidth(),
                enabled = enabled,
            )
        }
    }
}
