/*
 * Wraps SubcomposeLayout so callers pass a measure lambda instead of a policy object. The policy
 * is built from content and measureBlock and kept across recompositions.
 */
package ui.image

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints

/** Sub-composition layout whose measure policy is built from [content] and [measureBlock]. */
@Composable
fun subcomposeMeasured(
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit = {},
    measureBlock: SubcomposeMeasureScope.(Constraints, M7.b_2<Placeable>, M7.b_2<Measurable>) -> MeasureResult
) {
    // Rebuilt only when either lambda instance changes; callers passing new lambdas on every
    // recomposition get a new policy each time.
    val measurePolicy = remember(content, measureBlock) {
        MeasureBlockPolicy(content, measureBlock)
    }
    SubcomposeLayout(modifier, measurePolicy)
}
