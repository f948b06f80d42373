/*
 * Renders the body of one performance page, picking between a centred error message for an empty
 * item and, for any other item including null, a box holding a time caption and the streak footer.
 * Both branches fade through the same alpha from animateFloat, keyed on whether the page UI state
 * is anything other than idle. When scaleState is supplied, its collapsedBodyAlpha further dims
 * only the caption, so the footer keeps the page alpha alone.
 */
package app.reader.ui

import appearance.ThemeMode
import app.livedata.UiState
import app.performance.goal2.PerformanceCellGoalBodyTransition
import app.theme2.ThemeLocals
import app.ui.banner.TimeCaption
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import performance.model.PerformanceGoalOverview
import performance.model.PerformanceItem
import twopane.animateFloat

@Composable
fun PageContent(
    item: PerformanceItem?,
    pageInfo: PerformanceGoalOverview?,
    pageUiState: UiState,
    modifier: Modifier = Modifier,
    scaleState: State<PerformanceCellGoalBodyTransition>? = null,
) {
    // Only view and create items carry a metric; any other item type or a null item gives a null
    // metric, which is still passed to TimeCaption. Keyed on item, so it is recomputed only when
    // the item changes.
    val metric   = remember(item) {
        when (item) {
            is PerformanceItem.ViewItem   -> item.metric
            is PerformanceItem.CreateItem -> item.metric
            else                          -> null
        }
    }
    val isEmpty  = remember(item) { item is PerformanceItem.EmptyItem }
    val isIdle   = remember(pageUiState) { pageUiState is UiState.IdleState }
    // Receives true for every state except idle, so the page alpha is driven by leaving or
    // entering the idle state.
    val alphaState = animateFloat(!isIdle)
    if (isEmpty) {
        Text(
            modifier  = modifier.fillMaxWidth().graphicsLayer { alpha = alphaState.value },
            text      = stringResource(R.string.error__unknown_item),
            textAlign = TextAlign.Center,
            overflow  = TextOverflow.Ellipsis,
            maxLines  = 2,
            style     = ThemeLocals.LocalTypography.current.message
        )
    } else {
        Box(
            modifier         = modifier,
            contentAlignment = Alignment.TopStart
        ) {
            TimeCaption(
                metric,
                Modifier.fillMaxWidth().align(Alignment.BottomStart).graphicsLayer {
                    // The two alphas multiply: page alpha 0.8 with collapsedBodyAlpha 0.5 gives
                    // 0.4; with no scaleState the factor falls back to 1 and the caption matches
                    // the footer.
                    alpha = alphaState.value * (scaleState?.value?.collapsedBodyAlpha ?: 1f)
                },
                themeMode = ThemeMode.Light
            )
            // Aligned bottom-start like the caption, so both children are placed in the same
            // corner of the box and overlap.
            PageFooter(
                item     = item,
                pageInfo = pageInfo,
                modifier = Modifier.fillMaxWidth().align(Alignment.BottomStart).graphicsLayer { alpha = alphaState.value }
            )
        }
    }
}
