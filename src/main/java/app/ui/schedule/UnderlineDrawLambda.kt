/*
 * Draws the node's content, then a 1 dp line across the full width along its bottom edge, clipped
 * so that one column stays clear. That column is located from the width in DaySelectorState, the
 * index in lastOutOfContractIndex and the extra width value.
 */
package app.ui.schedule

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.clipRect
import androidx.compose.ui.unit.dp

class UnderlineDrawLambda(
    private val width: Float,
    private val state: DaySelectorState,
    private val lastOutOfContractIndex: MutableIntState,
    private val lineColor: State<Color>,
) : (ContentDrawScope) -> Unit {
    override fun invoke(scope: ContentDrawScope) {
        with(scope) {
            // Content is drawn first so the line lies on top of it.
            drawContent()

            val startX = state.getSize().width.toPx() * lastOutOfContractIndex.intValue
            val endX = state.getSize().width.toPx() * (lastOutOfContractIndex.intValue + 1) + width
            val height = size.height
            val lineWidth = 1
            val lineHeight = lineWidth.dp.toPx()
            // For example, a column width of 40 px, index 2, width 8 and 1 dp = 2 px give startX
            // 80 and endX 128, so the clear gap spans x 90 to 126.
            val left = startX + width + lineHeight
            val right = endX - lineHeight

            // Bottom line over the full width, leaving out the column of the last out-of-contract day.
            clipRect(left, 0.0f, right, height, ClipOp.Difference) {
                drawRect(
                    lineColor.value,
                    topLeft = Offset(0.0f, size.height - lineWidth.dp.toPx()),
                    size = Size(size.width, lineWidth.dp.toPx()),
                )
            }
        }
    }
}
