/*
 * Bundles every argument of timeLabelBox into one object and, when invoked from composable code,
 * passes them straight through, renaming backgroundShape and textStyle to the parameter names
 * timeLabelBox expects. Nothing is transformed or defaulted here, so nullable lineLimit and alpha
 * reach timeLabelBox as given, and all thirteen values are fixed at construction; a changed value
 * needs a new renderer.
 */
package app.ui.banner

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import app.livedata.UiState
import performance.cell.ExpandState

class TimeLabelRenderer(
    private val timeLabel: String,
    private val textColor: Color,
    private val backgroundColor: Color,
    private val backgroundShape: Shape,
    private val textStyle: TextStyle,
    private val lineLimit: Int?,
    private val padding: Float,
    private val uiState: UiState,
    private val option: ExpandState,
    private val modifier: Modifier,
    private val elevation: Float,
    private val alpha: Float?,
    private val captionLabel: String
)  {
    @Composable
    operator fun invoke() {

        timeLabelBox(
            timeLabel = timeLabel,
            textColor = textColor,
            backgroundColor = backgroundColor,
            timeLabelBackgroundCornerShape = backgroundShape,
            timeLabelTextStyle = textStyle,
            lineLimit = lineLimit,
            padding = padding,
            uiState = uiState,
            option = option,
            modifier = modifier,
            elevation = elevation,
            alpha = alpha,
            captionLabel = captionLabel
        )

    }
}
