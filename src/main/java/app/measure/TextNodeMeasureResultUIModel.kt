/*
 * Pairs a text layout result with the pixel bounds of its node.
 */
package app.measure

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.TextLayoutResult

@Immutable
data class TextNodeMeasureResult(
    val textLayoutResult: TextLayoutResult,
    val measures: NodeMeasureResult
)
