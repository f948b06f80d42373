/*
 * Immutable four-sided padding in Dp with every side zero by default and a shorter toString label.
 */
package app.ui.lazylist

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Immutable
data class PaddingValues2(
    val start: Dp = 0.dp,
    val top: Dp = 0.dp,
    val end: Dp = 0.dp,
    val bottom: Dp = 0.dp
) {
    override fun toString(): String =
        "Padding(start=$start, top=$top, end=$end, bottom=$bottom)"
}
