/*
 * Shared dp constants: zero spacing and an eight-dp small spacing.
 */
package app.weeklygoal.body

import androidx.compose.ui.unit.dp

object SpacingDefaults {

    val noSpacing = 0.dp

    val smallSpacing = 8.dp
}
