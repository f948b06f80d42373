package app.theme2

import androidx.compose.ui.unit.Dp

/**
 * Insets of a tappable list row: the padding around its content and the space between its image
 * and its texts.
 */
object ActionButton {
    val padding: Dp = Spacing.spacing16
    val spacing: Dp = Spacing.spacing16
}
