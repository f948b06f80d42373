/*
 * Shows the status texts above a bar chart of crowd values. Both texts are paired and handed to
 * Crossfade, with PreviewLambdas.statusRowLambda as the content, so a change in either text fades
 * the whole row. The chart below fills the width and is IconSizes.iconSize tall.
 */
package app.crowd

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.chart2.BarChart
import app.graph.GraphEntryUiModel
import app.ui.text.UiText
import app.theme2.MotionTokens
import app.theme2.Spacing
import kotlinx.collections.immutable.PersistentList

/**
 * Composable for displaying club crowd status
 */
@Composable
fun CrowdStatus(
    currentStatus: UiText,
    secondaryStatus: UiText?,
    crowdData: PersistentList<GraphEntryUiModel>,
    modifier: Modifier = Modifier
) {
    // The Pair is keyed on both texts, so a new one is made only when one of them changes, and
    // other recompositions pass Crossfade the same instance.
    val texts = remember(currentStatus, secondaryStatus) { Pair(currentStatus, secondaryStatus)}

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(Spacing.spacing14),
        horizontalAlignment = Alignment.Start
    ) {
        // Text Row: Current status (left) + Secondary (end) - with animation
        Crossfade(
            targetState = texts,
            animationSpec = MotionTokens.createTween(),
            label = "TopText",
            content = PreviewLambdas.statusRowLambda
        )

        // Crowd graph
        BarChart(
            data = crowdData,
            modifier = Modifier
                .height(IconSizes.iconSize)
                .fillMaxWidth()
        )
    }

}
