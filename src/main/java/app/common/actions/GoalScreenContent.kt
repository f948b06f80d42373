/*
 * Composable body of the weekly goal picker. It shows a title and a description, then a
 * fixed-height scrolling list of goal options framed by two background spacers, then a button row.
 * The list's item builder and the buttons' measure policy are wrapped in remember, so they are
 * rebuilt only when their keys change, not on every recomposition. Option clicks go out through
 * onOptionSelected, and the two buttons call onConfirm and onDismiss.
 */
package app.common.actions

import M7.b_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.home.ui.BackgroundSpacer
import app.theme2.Spacing
import app.theme2.ThemeLocals
import app.ui.layout.DialogButtonsLayout
import nl.syrirel.app.R
import performance.model.PerformanceGoalOption

class GoalScreenContent(
    private val listState: LazyListState,
    private val options: b_2<PerformanceGoalOption>,
    private val onOptionSelected: Function1<PerformanceGoalOption, Unit>,
    private val goal: Int,
    private val onConfirm: Function0<Unit>,
    private val onDismiss: Function0<Unit>,
) : Function2<Composer, Int, Unit> {

    @Composable
    override fun invoke(composer: Composer, changed: Int) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Typography is read from the theme composition local, so the text follows whichever
            // theme provider encloses this content.
            Text(
                text = stringResource(id = R.string.goal_title),
                modifier = Modifier.padding(
                    start = Spacing.spacing24,
                    top = Spacing.spacing24,
                    end = Spacing.spacing24,
                ),
                style = ThemeLocals.typographyLocal.current.headline5
            )
            Text(
                text = stringResource(id = R.string.goal_description),
                modifier = Modifier.padding(
                    start = Spacing.spacing24,
                    top = Spacing.spacing16,
                    end = Spacing.spacing24,
                ),
                style = ThemeLocals.typographyLocal.current.body1
            )

            // One spacer sits above the list with 24 dp of top padding, and the other sits
            // directly below it.
            BackgroundSpacer.ShowBackgroundSpacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = Spacing.spacing24)
            )

            // The height is capped at GoalLayoutSizes.listHeight, so options beyond that height
            // scroll inside the list instead of growing the column. The caller's listState holds
            // the scroll position.
            LazyColumn(
                modifier = Modifier.height(GoalLayoutSizes.listHeight),
                state = listState,
                contentPadding = PaddingValues(
                    start = Spacing.spacing8,
                    top = Spacing.spacing8,
                    end = Spacing.spacing24,
                    bottom = Spacing.spacing8,
                ),
                content = remember(options, onOptionSelected) {
                    // Keyed on options and onOptionSelected: a new list or callback instance
                    // rebuilds the builder, and otherwise the same builder is reused.
                    GoalListBuilder(options = options, itemContent = onOptionSelected)
                }
            )

            BackgroundSpacer.ShowBackgroundSpacer(
                modifier = Modifier
                    .fillMaxWidth()
            )

            DialogButtonsLayout(
                content = WeeklyGoalDialogContent(
                    onPrimaryAction = onConfirm,
                    onSecondaryAction = onDismiss,
                ),
                modifier = Modifier
                    .padding(Spacing.spacing24),
                measurePolicy = remember(goal) {
                    // The measure policy is recreated only when goal changes, and goal is passed
                    // in as the placer's spacing.
                    MaxSizeLayoutPlacer(spacing = goal)
                }
            )
        }
    }
}
