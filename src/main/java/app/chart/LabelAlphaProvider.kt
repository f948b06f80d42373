package app.chart

import androidx.compose.runtime.State
import performance.cell.PerformanceCellChartTransitionUIModel

// While loading the label follows the loading animation, otherwise the configured alpha
private fun labelAlphaProvider(
    isLoading: Boolean,
    configuration: PerformanceCellChartTransitionUIModel,
    labelLoadingAlpha: State<Float>,
): () -> Float = {
    if (isLoading) labelLoadingAlpha.value else configuration.labelAlpha
}
