/*
 * Holds the arguments for animatedTimeLabel and forwards them unchanged when invoked, so the label
 * call can be passed around as an object.
 */
package app.ui.banner

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.livedata.UiState
import performance.cell.ExpandState

class CaptionLabelRenderer(

    private val timeLabel: String,
    private val captionLabel: String,
    private val option: ExpandState,
    private val spacing: Float,
    private val uiState: UiState,
    private val modifier: Modifier

)  {

    /**
     * As a composable operator it can only be called from composable code, written as renderer().
     */
    @Composable
    operator fun  invoke() {
            animatedTimeLabel(
                timeLabel = timeLabel,
                captionLabel = captionLabel,
                option = option,
                spacing = spacing,
                uiState = uiState,
                modifier = modifier
            )

    }
}
