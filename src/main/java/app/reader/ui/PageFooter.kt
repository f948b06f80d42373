/*
 * Draws the streak summary under a page: an add-and-configure hint for create items, a row with
 * current and longest streak columns, and a record row that replaces the longest column when both
 * streaks match. Streak values come from pageInfo, so a null pageInfo yields null for both
 * columns. The create flag is passed to each LabeledColumn.
 */
package app.reader.ui

import app.theme2.Spacing
import app.theme2.ThemeLocals
import app.ui.rows.IconTextRow
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import performance.model.PerformanceGoalOverview
import performance.model.PerformanceItem

@Composable
fun PageFooter(item: PerformanceItem?, pageInfo: PerformanceGoalOverview?, modifier: Modifier = Modifier) {
    val isCreate      = remember(item)      { item is PerformanceItem.CreateItem }
    // Keyed on the streak object itself, so a new pageInfo whose streak objects compare equal
    // keeps the remembered value.
    val currentStreak = remember(pageInfo?.currentStreak) { pageInfo?.currentStreak }
    val longestStreak = remember(pageInfo?.longestStreak) { pageInfo?.longestStreak }
    val showConfigureHint = remember(item) { item is PerformanceItem.CreateItem }
    // A non-zero current streak equal to the longest one is shown once, followed by the record row.
    val disableLongest = remember(currentStreak, longestStreak) {
        // Current 5 and longest 5 gives true; both 0 gives false, so both columns stay; both null
        // are equal but the null value counts as 0, giving false; current 5 with longest null
        // differs, giving false.
        currentStreak?.value == longestStreak?.value && (currentStreak?.value ?: 0) > 0
    }
    val sectionSpacing = Spacing.section
    Column(modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        when (showConfigureHint) {
            true -> {
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
                    Icon(painterResource(app.icons.R.drawable.ic_add_box), null, tint = ThemeLocals.LocalColors.current.iconTint)
                    Text(stringResource(R.string.description__configure_reader), style = ThemeLocals.LocalTypography.current.caption)
                }
            }

            false -> Unit
        }
        // Top padding is applied whether or not the hint row above was drawn.
        Row(Modifier.fillMaxWidth().padding(top = sectionSpacing), horizontalArrangement = Arrangement.SpaceAround, verticalAlignment = Alignment.Top) {
            LabeledColumn(currentStreak, isCreate)
            // When the streaks match, only the current column is drawn, and SpaceAround places it
            // alone in the row.
            if (disableLongest == false) { LabeledColumn(longestStreak, isCreate) }
        }
        when (disableLongest) {
            // Drawn only in the case where the longest column was dropped, with bottom padding
            // matching the section spacing above the streak row.
            true  -> IconTextRow(2132018556, 2131231285, ThemeLocals.LocalColors.current.highlight, ThemeLocals.LocalTypography.current.label, Modifier.fillMaxWidth().padding(bottom = sectionSpacing))
            false -> Unit
        }
    }
}
