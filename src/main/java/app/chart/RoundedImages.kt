/*
 * Shows either the bar chart or a placeholder image, depending on shouldLoad. The placeholder
 * fills its box, is clipped to the theme's image shape and is drawn at half opacity.
 */
package app.chart

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import app.livedata.UiState
import performance.ui2.PerformanceStatisticsOverviewUIModel
import app.theme2.ThemeLocals
import nl.syrirel.app.R as Resources

@Composable
fun RoundedImage(
    data: PerformanceStatisticsOverviewUIModel?,
    shouldLoad: Boolean,
    state: UiState,
    modifier: Modifier = Modifier
) {
    // When shouldLoad is true, data and state go straight to BarChart and the placeholder is never
    // composed.
    if (shouldLoad) BarChart(data, state, modifier)
    else Box(modifier = modifier) {
        val imageShape = ThemeLocals.shapesLocal.current.imageShape
        // The image is decorative, so it has no content description.
        Image(
            painter = painterResource(Resources.drawable.rounded_image),
            modifier = Modifier.fillMaxSize().graphicsLayer {
                shape = imageShape
                clip = true
                alpha = 0.5f
            },
            contentDescription = null
        )
    }
}
