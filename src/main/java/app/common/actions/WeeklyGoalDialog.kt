package app.common.actions

import app.theme2.Spacing
import app.ui2.AppCompositionLocals
import app.lifecycle2.OnResumeEffect
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.AlertDialogDefaults
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import kotlinx.collections.immutable.ImmutableList
import performance.model.PerformanceGoalOption
import app.analytics.AnalyticsScreen

/**
 * A dialog for selecting a weekly goal from the given options.
 *
 * @param options The list of available performance goal options.
 * @param modifier The modifier to be applied to the dialog's surface.
 * @param dialogProperties Properties of the dialog window.
 * @param onItemSelected Callback invoked when a list item is clicked. Parameter is the selected [PerformanceGoalOption].
 * @param onConfirm Callback invoked when the selection is confirmed.
 * @param onDismiss Callback invoked when the dialog is dismissed.
 */
@Composable
fun WeeklyGoalDialog(
    options: ImmutableList<PerformanceGoalOption>,
    modifier: Modifier = Modifier,
    dialogProperties: DialogProperties = DialogProperties(usePlatformDefaultWidth = false),
    onItemSelected: (PerformanceGoalOption) -> Unit = {},
    onConfirm: () -> Unit = {},
    onDismiss: () -> Unit = {},
) {
    val density = LocalDensity.current
    // Item height is spacing8 rounded to whole pixels. It is recomputed only when the density
    // changes.
    val itemHeightPx = remember(density) {
        with(density) {
            Spacing.spacing8.roundToPx()
        }
    }

    val listState = rememberLazyListState()

    // Scrolls to the selected option, or to the first one if none is selected.
    LaunchedEffect(Unit) {
        // indexOfFirst gives -1 when no option is selected. takeIf turns that into 0, and an empty
        // list also gives 0.
        val selectedIndex = options.indexOfFirst { it.isSelected }
        val currentIndex = selectedIndex.takeIf { it >= 0 } ?: 0
        // The effect is keyed on Unit, so it runs once when the dialog enters composition. Later
        // changes to options do not scroll again.
        listState.animateScrollToItem(currentIndex)
    }

    Dialog(onDismissRequest = onDismiss, properties = dialogProperties) {
        val activity = AppCompositionLocals.localAnalytics.current

        // Logs the set-goal screen with no parameters each time the lifecycle resumes, not just
        // once.
        OnResumeEffect {
            activity.logAction(AnalyticsScreen.PerformanceOverallStreakSetGoal, emptyMap())
        }

        // With the default usePlatformDefaultWidth = false, the platform width limit is off. This
        // padding keeps the surface away from the screen edges.
        Surface(
            modifier = modifier.padding(horizontal = Spacing.spacing24),
            shape = AlertDialogDefaults.shape,
            color = AlertDialogDefaults.containerColor
        ) {
            GoalScreenContent(listState, options, onItemSelected, itemHeightPx, onConfirm, onDismiss)
        }
    }
}
