/*
 * Runs the chart-expand transition in two phases. First it launches eleven animation coroutines in
 * the given scope, all writing to the same chartState. Then it waits for all of them and runs one
 * closing padding animation.
 */
package app.page

import app.builders.CoroutineBuilders
import app.coroutines.CoroutineScope
import app.coroutines.Await
import androidx.compose.runtime.MutableState
import app.ui.animation.animateToEnd
import performance.cell.PerformanceCellsTransitionUIModel

/**
 * Launches all chart-expand animations in parallel, waits for them to finish and then runs the
 * closing padding animation.
 */
internal suspend fun ChartExpandedTransitionJob(scope: CoroutineScope, chartState: MutableState<PerformanceCellsTransitionUIModel>) {
    // Each launch uses the same arguments apart from its block, so the coroutines differ only in
    // the animation they run.
    val jobs = listOf(
            CoroutineBuilders.launch(scope, null, { animateMetricVerticalOffset(chartState) }, 3),
            CoroutineBuilders.launch(scope, null, { fadeOutChartAlpha(chartState) }, 3),
            CoroutineBuilders.launch(scope, null, { shrinkChartScale(chartState) }, 3),
            CoroutineBuilders.launch(scope, null, { growBorderSlot4(chartState) }, 3),
            CoroutineBuilders.launch(scope, null, { halveMarginSlot1(chartState) }, 3),
            CoroutineBuilders.launch(scope, null, { animateMarginSlot3(chartState) }, 3),
            CoroutineBuilders.launch(scope, null, { growMarginSlot4(chartState) }, 3),
            CoroutineBuilders.launch(scope, null, { animatePaddingSlot4ToStart(chartState) }, 3),
            CoroutineBuilders.launch(scope, null, { animateScreenComponents(chartState) }, 3),
            CoroutineBuilders.launch(scope, null, { animatePaddingSlot2(chartState) }, 3),
            CoroutineBuilders.launch(scope, null, { shrinkPaddingSlot5(chartState) }, 3)
    )
    // Suspends until every launched job has finished, including the ones with a 50 ms delay.
    Await.joinAll(jobs)
    // Runs alone after the join, moving the third padding value to its end.
    animateToEnd(SetPaddingSlot3Value(chartState))
}
