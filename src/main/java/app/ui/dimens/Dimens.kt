/*
 * Named spacing and stroke sizes in dp; most alias Spacing tokens, while spacingMedium and
 * strokeWidth are literal values.
 */
package app.ui.dimens

import androidx.compose.runtime.internal.StabilityInferred
import androidx.compose.ui.unit.dp
import app.theme2.Spacing

@StabilityInferred(parameters = 1)
object Dimens {
    val spacingXLarge = Spacing.spacing48
    val spacingLarge = Spacing.spacing44
    val spacingMedium = 16.dp
    val spacingSmall = Spacing.spacing32
    val spacingXSmall = Spacing.spacing2
    val spacingTiny = Spacing.spacing8
    val spacingMicro = Spacing.spacing4
    val spacingXXSmall = Spacing.spacing12
    val strokeWidth = 1.dp
}
